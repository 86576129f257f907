// Stand-in for Minecraft 1.20.1 (host): a registry read by id.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    T m_7745_(ResourceLocation id);

    ResourceKey<? extends Registry<T>> m_123023_();
}
