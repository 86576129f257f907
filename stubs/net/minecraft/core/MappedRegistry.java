// Stand-in for Minecraft 1.20.1 (host): a registry backed by a map from id to value.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /**
     * A repeated id replaces the old value here; Minecraft's registry rejects duplicate keys.
     */
    public T register(ResourceLocation id, T value) {
        values.put(id, value);
        return value;
    }

    @Override
    public T m_7745_(ResourceLocation id) {
        return values.get(id);
    }

    @Override
    public ResourceKey<? extends Registry<T>> m_123023_() {
        return key;
    }
}
