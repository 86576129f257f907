/*
 * Mod entry point that queues every block, item, block entity, entity, menu and tab into deferred
 * registers. The registers join the mod bus only afterwards. The constructor sets shared static
 * state first, then loads settings, because mineral registration reads them. Minerals and extras
 * register through the `item` and `block` helpers. These also record each item under the mod's
 * tab, and the tab is filled when its contents event fires. Client-only listeners bind screens and
 * renderers to the registered types.
 */
package com.brisanix.minersminerals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.brisanix.ezmodlib.TagInjector;
import com.brisanix.ezmodlib.util.Supplier;
import com.brisanix.minersminerals.extras.Extras;
import com.brisanix.minersminerals.extras.alloy_forge.AlloyForge;
import com.brisanix.minersminerals.extras.alloy_forge.AlloyForgeMenu;
import com.brisanix.minersminerals.extras.alloy_forge.AlloyForgeScreen;
import com.brisanix.minersminerals.extras.alloy_forge.AlloyReceptacleMenu;
import com.brisanix.minersminerals.extras.alloy_forge.AlloyReceptacleScreen;
import com.brisanix.minersminerals.extras.clam.ClamRenderer;
import com.brisanix.minersminerals.extras.shuriken.Shuriken;
import com.brisanix.minersminerals.extras.shuriken.ShurikenEntity;
import com.brisanix.minersminerals.extras.shuriken.ShurikenRenderer;
import com.brisanix.minersminerals.extras.spear.Spear;
import com.brisanix.minersminerals.extras.spear.SpearEntity;
import com.brisanix.minersminerals.extras.spear.SpearRenderer;
import com.brisanix.minersminerals.extras.trex.TRexSkullRenderer;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("minersminerals")
public class Main {
    public static final String MODID = "minersminerals";
    public static final UUID ENTITY_REACH_UUID = UUID.fromString("0b5f9a3e-6c1d-4e8a-9f2b-3d7c1a5e8b40");

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister
            .create(ForgeRegistries.BLOCK_ENTITY_TYPES, MODID);
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
            MODID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, MODID);
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, MODID);

    /**
     * Stores suppliers rather than items because registry objects have no value yet when they are
     * queued; they are resolved only in buildTab. Each tab's list keeps insertion order.
     */
    private static final Map<ResourceKey<CreativeModeTab>, List<java.util.function.Supplier<? extends ItemLike>>> tabContents = new HashMap<>();
    /**
     * The icon looks up the "rhodonite" item by id lazily, only when the tab needs it, after item
     * registration.
     */
    public static final ResourceKey<CreativeModeTab> TAB = TABS.register(MODID, () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.minersminerals"))
            .m_257737_(() -> new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(MODID, "rhodonite"))))
            .m_257652_()).getKey();

    /**
     * Each mineral's first ore block and the mineral; swap() gives the mineral → ore block view.
     */
    public static final SwappableMap<RegistryObject<Block>, IMineralOre> baseMinerals = new SwappableMap<>();
    /**
     * Registry path → item, read by the thrown entities to rebuild their stacks.
     */
    public static final Map<String, RegistryObject<Item>> shurikens = new HashMap<>();
    /**
     * Works like shurikens: keyed by registry path such as "tin_spear".
     */
    public static final Map<String, RegistryObject<Item>> spears = new HashMap<>();

    public static final RegistryObject<MenuType<AlloyForgeMenu>> ALLOY_FORGE_MENU_TYPE = MENUS.register("alloy_forge",
            () -> IForgeMenuType.create(AlloyForgeMenu::new));
    public static final RegistryObject<MenuType<AlloyReceptacleMenu>> ALLOY_RECEPTACLE_MENU_TYPE = MENUS
            .register("alloy_receptacle", () -> IForgeMenuType.create(AlloyReceptacleMenu::new));
    public static final RegistryObject<EntityType<ShurikenEntity>> SHURIKEN_ENTITY = ENTITIES.register("shuriken",
            () -> EntityType.Builder.<ShurikenEntity>m_20704_(ShurikenEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F).m_20712_("shuriken"));
    public static final RegistryObject<EntityType<SpearEntity>> SPEAR_ENTITY = ENTITIES.register("spear",
            () -> EntityType.Builder.<SpearEntity>m_20704_(SpearEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F).m_20712_("spear"));

    public Main() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // The entity classes read their types from these static fields, so they are set before
        // anything else runs.
        ShurikenEntity.shurikenType = SHURIKEN_ENTITY;
        SpearEntity.spearType = SPEAR_ENTITY;
        // This must come before registerMinerals, which reads enable_dusts from these settings.
        Config.loadSettings();
        registerMinerals();
        Extras.register();
        AlloyForge.initConfig();
        WorldGen.init(bus);
        Generator.generateData();
        // Every entry is queued above before the registers are attached to the bus.
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITIES.register(bus);
        ENTITIES.register(bus);
        MENUS.register(bus);
        TABS.register(bus);
        bus.addListener(EventPriority.NORMAL, false, BuildCreativeModeTabContentsEvent.class, Main::buildTab);
        // Listeners that reference screens and renderers are added only on the client
        // distribution.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            bus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent.class, Main::clientSetup);
            bus.addListener(EventPriority.NORMAL, false, EntityRenderersEvent.RegisterRenderers.class,
                    Main::registerRenderers);
        }
    }

    /**
     * For each mineral it registers, in order: a tagged material item, a nugget and optionally a
     * dust for metals, a storage block, a raw item and ores when the mineral drops, and gear. Ores
     * for minerals with no base blocks yet wait until every mineral has been cooked.
     */
    private static void registerMinerals() {
        // A missing key counts as false, so dust items exist only when enable_dusts is set to
        // true.
        boolean dusts = Config.settings.getBoolean("enable_dusts", false);
        List<Mineral> uncooked = new ArrayList<>();
        for (Mineral m : Mineral.values()) {
            String name = m.getLowerName();
            // A gem such as rhodonite gets an item named "rhodonite"; a metal such as tin gets
            // "tin_ingot". Both receive the mineral's own tag.
            itemTag(m.gem ? name : name + "_ingot", m.tag);
            if (!m.gem) {
                itemTag(name + "_nugget", "forge:nuggets/" + name);
                if (dusts) {
                    itemTag(name + "_dust", "forge:dusts/" + name);
                }
            }
            RegistryObject<Block> storage = block(name + "_block",
                    () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(5.0F, 6.0F)));
            if (m == Mineral.BRONZITE) {
                TagInjector.blocks.inject("minersminerals:bronzite", storage);
            }
            // With maxDrops of 0 there is no raw item and no ore, but the storage block and gear
            // are still registered.
            if (m.maxDrops > 0) {
                if (!m.gem) {
                    itemTag("raw_" + name, "forge:raw_materials/" + name);
                }
                // These minerals' ores are registered only after the cook() loop below, since
                // registerOres reads m.baseBlocks.
                if (m.baseBlocks == null) {
                    uncooked.add(m);
                } else {
                    registerOres(m);
                }
            }
            registerGear(m, name);
        }
        for (Mineral m : Mineral.values()) {
            m.cook();
        }
        uncooked.forEach(Main::registerOres);
    }

    /**
     * One ore block per base block: stone gives <m>_ore, deepslate deepslate_<m>_ore, netherrack
     * nether_<m>_ore, end stone end_<m>_ore, any other base <base>_<m>_ore.
     */
    @SuppressWarnings("unchecked")
    private static void registerOres(Mineral m) {
        // blocks and names are filled in parallel, slot i matching base block i; Ores.ores relies
        // on that alignment.
        Supplier<Block>[] blocks = new Supplier[m.baseBlocks.size()];
        String[] names = new String[blocks.length];
        for (int i = 0; i < blocks.length; i++) {
            String base = m.baseBlocks.get(i).m_135815_();
            String prefix = switch (base) {
                case "stone" -> "";
                case "netherrack" -> "nether_";
                case "end_stone" -> "end_";
                // "_ore" is stripped from the base path, so a base of "iron_ore" gives the prefix
                // "iron_"; "deepslate" falls through to give "deepslate_".
                default -> base.replace("_ore", "") + "_";
            };
            names[i] = prefix + m.getLowerName() + "_ore";
            RegistryObject<Block> ore = block(names[i],
                    () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(3.0F, 3.0F)));
            // The block does not exist yet, so the supplier defers ore.get() until someone reads
            // it.
            blocks[i] = Supplier.S(ore::get);
            TagInjector.blocks.inject(m.getToolTag(), blocks[i]);
            // Only the first base block's ore goes into baseMinerals, so each mineral appears
            // there at most once.
            if (i == 0) {
                baseMinerals.put(ore, m);
            }
        }
        Ores.ores.put(m, new com.mojang.datafixers.util.Pair<>(blocks, names));
    }

    private static void registerGear(Mineral m, String name) {
        item(name + "_sword", () -> new SwordItem(m, 3, -2.4F, new Item.Properties()));
        item(name + "_axe", () -> new AxeItem(m, 6.0F, -3.1F, new Item.Properties()));
        item(name + "_pickaxe", () -> new PickaxeItem(m, 1, -2.8F, new Item.Properties()));
        item(name + "_shovel", () -> new ShovelItem(m, 1.5F, -3.0F, new Item.Properties()));
        item(name + "_greatsword", () -> new GreatSwordItem(m, 5, -3.0F, new Item.Properties()));
        // The spear and shuriken are also stored by registry path so their thrown entities can
        // look the item up again.
        spears.put(name + "_spear", item(name + "_spear", () -> new Spear(m, new Item.Properties().m_41503_(m.m_6609_()))));
        shurikens.put(name + "_shuriken",
                item(name + "_shuriken", () -> new Shuriken(m, new Item.Properties().m_41503_(m.m_6609_()))));
        armor(m, name);
    }

    public static void armor(ArmorMaterial material, String name) {
        item(name + "_helmet", () -> new MineralArmor(material, ArmorItem.Type.HELMET, new Item.Properties()));
        item(name + "_chestplate", () -> new MineralArmor(material, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
        item(name + "_leggings", () -> new MineralArmor(material, ArmorItem.Type.LEGGINGS, new Item.Properties()));
        item(name + "_boots", () -> new MineralArmor(material, ArmorItem.Type.BOOTS, new Item.Properties()));
    }

    private static void itemTag(String name, String tag) {
        // The plain item is registered, added to the tab through item(), and injected into the
        // given tag.
        TagInjector.items.inject(tag, item(name, () -> new Item(new Item.Properties())));
    }

    /**
     * Registers an item and puts it in the mod's creative tab.
     */
    public static RegistryObject<Item> item(String name, java.util.function.Supplier<Item> item) {
        RegistryObject<Item> object = ITEMS.register(name, item);
        tab(TAB, object);
        return object;
    }

    /**
     * Registers a block with its block item.
     */
    public static RegistryObject<Block> block(String name, java.util.function.Supplier<Block> block) {
        RegistryObject<Block> object = BLOCKS.register(name, block);
        // The block item shares the block's name and calls object.get() only inside its supplier.
        // This relies on blocks being registered before items, and also puts the block item in the
        // mod's tab.
        item(name, () -> new BlockItem(object.get(), new Item.Properties()));
        return object;
    }

    /**
     * Records an item for a creative tab; it is added when that tab's contents are built.
     */
    public static void tab(ResourceKey<CreativeModeTab> tab, java.util.function.Supplier<? extends ItemLike> item) {
        // A list is created on first use for each tab; adding the same supplier twice makes it
        // appear twice.
        tabContents.computeIfAbsent(tab, key -> new ArrayList<>()).add(item);
    }

    private static void buildTab(BuildCreativeModeTabContentsEvent event) {
        // Only the tab being built gets entries; any other tab key finds an empty list. Each
        // supplier is resolved at this point.
        tabContents.getOrDefault(event.getTabKey(), List.of()).forEach(item -> event.accept(item.get()));
    }

    /**
     * "iron sword" → "Iron Sword".
     */
    public static String toFirstCharUpperAll(String text) {
        StringBuilder result = new StringBuilder();
        // The -1 limit keeps empty pieces, so runs of spaces survive: "a  b " becomes "A  B ".
        // Only the first letter of each word changes, so "iRON" becomes "IRON".
        for (String word : text.split(" ", -1)) {
            if (result.length() > 0) {
                result.append(' ');
            }
            result.append(word.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1));
        }
        return result.toString();
    }

    /**
     * The on-hit effect of a mineral weapon: URANIUM poisons and MAGNETITE slows; no other tier
     * does anything.
     */
    public static void tryEffect(Tier tier, LivingEntity target) {
        // Tiers are compared by identity against the two enum constants.
        MobEffect effect = tier == Mineral.URANIUM ? MobEffects.f_19614_
                : tier == Mineral.MAGNETITE ? MobEffects.f_19597_ : null;
        if (effect != null) {
            // The duration of 100 is in ticks.
            target.m_7292_(new MobEffectInstance(effect, 100));
        }
    }

    private static void clientSetup(FMLClientSetupEvent event) {
        MenuScreens.m_96206_(ALLOY_FORGE_MENU_TYPE.get(), AlloyForgeScreen::new);
        MenuScreens.m_96206_(ALLOY_RECEPTACLE_MENU_TYPE.get(), AlloyReceptacleScreen::new);
    }

    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(SHURIKEN_ENTITY.get(), ShurikenRenderer::new);
        event.registerEntityRenderer(SPEAR_ENTITY.get(), SpearRenderer::new);
        // These block entity types come from Extras.register, which the constructor runs before
        // the bus fires this event.
        event.registerBlockEntityRenderer(Extras.clamTileEntity.get(), ClamRenderer::new);
        event.registerBlockEntityRenderer(Extras.trexTileEntity.get(), TRexSkullRenderer::new);
    }

    /**
     * A map that can also be read the other way round.
     */
    public static class SwappableMap<K, V> extends LinkedHashMap<K, V> {
        /**
         * The result is a new snapshot, not a live view. If two keys share a value, the later key
         * wins: {a=1, b=1} swaps to {1=b}.
         */
        public Map<V, K> swap() {
            Map<V, K> swapped = new LinkedHashMap<>();
            forEach((key, value) -> swapped.put(value, key));
            return swapped;
        }
    }
}
