// Stand-in for Minecraft 1.20.1 (host): the key of one synched entity data entry (identity equality).
package net.minecraft.network.syncher;

public final class EntityDataAccessor<T> {
    EntityDataAccessor() {
    }
}
