// Replacement for ezmodlib: values added to tags when the tags are built.
package com.brisanix.ezmodlib;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class TagInjector<T> {
    public static final TagInjector<Item> items = new TagInjector<>();
    public static final TagInjector<Block> blocks = new TagInjector<>();
    /** Tag id → suppliers of the values joining it (a null value is skipped). */
    public final Map<ResourceLocation, List<Supplier<? extends T>>> injections = new LinkedHashMap<>();

    public void inject(String tag, Supplier<? extends T> value) {
        injections.computeIfAbsent(new ResourceLocation(tag), id -> new ArrayList<>()).add(value);
    }
}
