// Stand-in for Minecraft 1.20.1 (host): the stat types the code names.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class Stats {
    public static final StatType<Item> f_12982_ = new StatType<>(new ResourceLocation("used"));
}
