// Stand-in for spartanweaponry (weapon mod): tags of the weapon trait registry.
package com.oblivioussp.spartanweaponry.api.tags;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class ModWeaponTraitTags {
    public static TagKey<?> create(String path) {
        return TagKey.m_203882_(ResourceKey.m_135788_(new ResourceLocation("spartanweaponry", "weapon_traits")),
                new ResourceLocation("spartanweaponry", path));
    }
}
