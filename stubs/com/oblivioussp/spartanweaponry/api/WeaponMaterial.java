// Stand-in for spartanweaponry (weapon mod): a weapon material (tier, repair tag, trait tag).
package com.oblivioussp.spartanweaponry.api;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

public record WeaponMaterial(String name, String modid, Tier tier, TagKey<Item> repairTag, TagKey<?> traitTag) {
}
