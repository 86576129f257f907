// Stand-in for Minecraft 1.20.1 (host): a kind of statistic (e.g. minecraft:used) over values of one registry.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class StatType<T> {
    private final ResourceLocation id;

    StatType(ResourceLocation id) {
        this.id = id;
    }

    public Stat<T> m_12902_(T value) {
        return new Stat<>(this, value);
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
