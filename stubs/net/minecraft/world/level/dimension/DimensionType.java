// Stand-in for Minecraft 1.20.1 (host): a dimension type: minimum y and height.
package net.minecraft.world.level.dimension;

public record DimensionType(int f_156647_, int f_156648_) {
}
