// Stand-in for Minecraft 1.20.1 (host): a registry entry holding its value, key and tags.
package net.minecraft.core;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T m_203334_();

    boolean m_203656_(TagKey<T> tag);

    boolean m_203373_(ResourceLocation location);

    /**
     * Without a bound key, the key reads null and location checks give false; Minecraft throws
     * IllegalStateException on an unbound key.
     */
    class Reference<T> implements Holder<T> {
        private final T value;
        private final Set<TagKey<T>> tags = new HashSet<>();
        private ResourceKey<T> key;

        public Reference(T value) {
            this.value = value;
        }

        public ResourceKey<T> m_205785_() {
            return key;
        }

        public void bindKey(ResourceKey<T> key) {
            this.key = key;
        }

        public void addTag(TagKey<T> tag) {
            tags.add(tag);
        }

        public void clearTags() {
            tags.clear();
        }

        @Override
        public T m_203334_() {
            return value;
        }

        @Override
        public boolean m_203656_(TagKey<T> tag) {
            return tags.contains(tag);
        }

        @Override
        public boolean m_203373_(ResourceLocation location) {
            return key != null && key.m_135782_().equals(location);
        }
    }
}
