// Stand-in for Forge 47 (host): the tags of one registry.
package net.minecraftforge.registries.tags;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface ITagManager<V> {
    /** The defaults make up the tag when no tag file or injection defines it. */
    TagKey<V> createOptionalTagKey(ResourceLocation location, Set<? extends Supplier<V>> defaults);

    ITag<V> getTag(TagKey<V> key);
}
