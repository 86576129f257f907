// Replacement for ezmodlib: registration of items under other mods' namespaces, extra recipes, served namespaces, shared random.
package com.brisanix.ezmodlib;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class EzModLib {
    public static final Random rand = new Random();
    /** Namespaces the virtual packs serve. */
    public static final Set<String> mods = new LinkedHashSet<>();
    /** Recipe id → recipe JSON, served as data/<ns>/recipes/<path>.json. */
    public static final Map<ResourceLocation, JsonObject> recipes = new LinkedHashMap<>();
    private static final Map<String, DeferredRegister<Item>> items = new HashMap<>();

    /** Prepares item registration under the mod id (on the mod bus) and serves its namespace. */
    public static void init(String modid) {
        mods.add(modid);
        items.computeIfAbsent(modid, id -> {
            DeferredRegister<Item> register = DeferredRegister.create(ForgeRegistries.ITEMS, id);
            register.register(FMLJavaModLoadingContext.get().getModEventBus());
            return register;
        });
    }

    /** Registers the item as modid:name on the item registry event; init(modid) must come first. */
    public static void register(String modid, String name, Supplier<? extends Item> item, String tag, boolean flag) {
        items.get(modid).register(name, item);
    }
}
