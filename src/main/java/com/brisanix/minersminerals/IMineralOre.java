/*
 * Gives an ore its biome tags and its worldgen file name.
 */
package com.brisanix.minersminerals;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public interface IMineralOre {
    public TagKey<Biome>[] biomes();
    public String getLowerName();
}
