// Stand-in for Minecraft 1.20.1 (host): a dimension type: its height.
package net.minecraft.world.level.dimension;

public record DimensionType(int f_156648_) {
}
