package com.brisanix.minersminerals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.brisanix.ezmodlib.util.Supplier;
import com.mojang.datafixers.util.Pair;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * The vanilla blocks ores can sit in, and the ore blocks registered per mineral. Mineral's
 * constants read the lists while the enum initialises, so nothing here may touch Mineral while
 * this class initialises.
 */
public class Ores {
    public static final List<ResourceLocation> defaultBaseStones = ids("stone", "deepslate");
    public static final List<ResourceLocation> defaultBaseStonesNether = ids("netherrack");
    public static final List<ResourceLocation> defaultBaseStonesEnd = ids("end_stone");
    public static final List<ResourceLocation> defaultBaseDirts = ids("dirt");
    public static final List<ResourceLocation> defaultBaseSands = ids("sand");
    public static final List<ResourceLocation> defaultBaseSandstones = ids("sandstone");
    public static final List<ResourceLocation> defaultBaseTerracottas = ids("terracotta");
    public static final List<ResourceLocation> defaultBaseGravels = ids("gravel");

    /**
     * Per mineral, its ore blocks and their registry names, parallel to the mineral's baseBlocks:
     * the ore in slot i replaces base block i. Filled by Main as it registers the ores.
     */
    public static final Map<Mineral, Pair<Supplier<Block>[], String[]>> ores = new HashMap<>();

    private static List<ResourceLocation> ids(String... paths) {
        return java.util.Arrays.stream(paths).map(ResourceLocation::new).toList();
    }
}
