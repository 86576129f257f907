// Stand-in for Minecraft 1.20.1 (host): the value type of a synched entity data entry.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
