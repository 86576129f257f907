// Stand-in for Minecraft 1.20.1 (host): one statistic, a stat type applied to a value.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
