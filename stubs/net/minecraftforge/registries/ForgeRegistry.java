// Stand-in for Forge 47 (host): a registry keeping ids and values in the BiMap `names`, and its built tags.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.tags.ITag;
import net.minecraftforge.registries.tags.ITagManager;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceLocation, ForgeRegistry<?>> ALL = new LinkedHashMap<>();
    private final ResourceKey<Registry<V>> key;
    private final BiMap<ResourceLocation, V> names = HashBiMap.create();
    private final Map<ResourceLocation, List<Object>> optionalDefaults = new HashMap<>();
    private final Map<TagKey<V>, Set<V>> tags = new HashMap<>();
    private final ITagManager<V> tagManager = new ITagManager<>() {
        @Override
        public TagKey<V> createOptionalTagKey(ResourceLocation location, Set<? extends Supplier<V>> defaults) {
            optionalDefaults.put(location, new ArrayList<>(defaults));
            return TagKey.m_203882_(key, location);
        }

        @Override
        public ITag<V> getTag(TagKey<V> tag) {
            return () -> tags.getOrDefault(tag, Set.of()).stream();
        }
    };

    private ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
        ALL.put(key.m_135782_(), this);
    }

    /** The registry with this key, created on first use; all registries in creation order. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> ForgeRegistry<T> of(ResourceKey<? extends Registry<T>> key) {
        ForgeRegistry<?> registry = ALL.get(key.m_135782_());
        return registry != null ? (ForgeRegistry<T>) registry : new ForgeRegistry<>((ResourceKey<Registry<T>>) key);
    }

    public static Collection<ForgeRegistry<?>> all() {
        return List.copyOf(ALL.values());
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public void register(String name, V value) {
        // A name without a namespace gets minecraft here, unlike Forge, which prefixes the active
        // mod's id.
        register(new ResourceLocation(name), value);
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void register(ResourceLocation id, V value) {
        names.put(id, value);
        Holder.Reference holder = holder(value);
        if (holder != null) {
            holder.bindKey(ResourceKey.m_135785_(key, id));
        }
    }

    @Override
    public V getValue(ResourceLocation id) {
        // Unknown ids give null here, while a Forge registry with a default, such as blocks,
        // returns that default.
        return names.get(id);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return names.inverse().get(value);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return names.containsKey(id);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        // Returns the live key view, which allows removal, unlike Forge's unmodifiable set.
        return names.keySet();
    }

    @Override
    public ITagManager<V> tags() {
        return tagManager;
    }

    /**
     * Rebuilds every tag of this registry. Entries per tag id: "ns:id", "#ns:tag" or a Supplier of the
     * value; unknown ids and null values are skipped. Holders of blocks and items get their tags rebound.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void bindTags(Map<ResourceLocation, List<Object>> entries) {
        Map<ResourceLocation, List<Object>> all = new HashMap<>(entries);
        optionalDefaults.forEach(all::putIfAbsent);
        Map<ResourceLocation, Set<V>> resolved = new HashMap<>();
        all.keySet().forEach(id -> resolve(id, all, resolved));
        tags.clear();
        names.values().forEach(v -> {
            Holder.Reference holder = holder(v);
            if (holder != null) {
                holder.clearTags();
            }
        });
        resolved.forEach((id, values) -> {
            TagKey<V> tag = TagKey.m_203882_(key, id);
            tags.put(tag, values);
            for (V v : values) {
                Holder.Reference holder = holder(v);
                if (holder != null) {
                    holder.addTag(tag);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private Set<V> resolve(ResourceLocation id, Map<ResourceLocation, List<Object>> all,
            Map<ResourceLocation, Set<V>> resolved) {
        Set<V> values = resolved.get(id);
        if (values != null) {
            return values;
        }
        values = new LinkedHashSet<>();
        resolved.put(id, values);
        for (Object entry : all.getOrDefault(id, List.of())) {
            if (entry instanceof Supplier<?> supplier) {
                Object v = supplier.get();
                if (v != null) {
                    values.add((V) v);
                }
            } else if (entry.toString().startsWith("#")) {
                values.addAll(resolve(new ResourceLocation(entry.toString().substring(1)), all, resolved));
            } else {
                V v = getValue(new ResourceLocation(entry.toString()));
                if (v != null) {
                    values.add(v);
                }
            }
        }
        return values;
    }

    private static Holder.Reference<?> holder(Object value) {
        return value instanceof Block b ? b.m_204297_() : value instanceof Item i ? i.m_204114_() : null;
    }
}
