/*
 * Registers the extra blocks, items and block entity types into Main's deferred registers, using
 * Main's helpers where a block item and tab entry are wanted. It stores the resulting registry
 * objects in static fields for the renderers and other classes to read. register() must run before
 * Main attaches its registers to the bus, and Main's constructor calls it at that point. Each
 * block entity type resolves its block lazily inside its supplier.
 */
package com.brisanix.minersminerals.extras;

import java.util.List;

import com.brisanix.minersminerals.Main;
import com.brisanix.minersminerals.extras.alloy_forge.AlloyForge;
import com.brisanix.minersminerals.extras.alloy_forge.AlloyForgeTileEntity;
import com.brisanix.minersminerals.extras.alloy_forge.AlloyReceptacle;
import com.brisanix.minersminerals.extras.alloy_forge.AlloyReceptacleTileEntity;
import com.brisanix.minersminerals.extras.clam.Clam;
import com.brisanix.minersminerals.extras.clam.ClamTileEntity;
import com.brisanix.minersminerals.extras.trex.TRexSkull;
import com.brisanix.minersminerals.extras.trex.TRexSkullItem;
import com.brisanix.minersminerals.extras.trex.TRexSkullTileEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the extras (fossils, T-Rex skull, clam, starfish, alloy forge and receptacle, the
 * extra tiers' gear) and holds what their classes read.
 */
public class Extras {
    /**
     * Registered directly on BLOCKS, without Main.block, so that its item can be a TRexSkullItem
     * instead of a plain block item.
     */
    public static RegistryObject<Block> trexSkull;
    /**
     * A plain item that the skull renderers draw.
     */
    public static Item trexSkullDummy;
    /**
     * These fields stay null until register() runs; the renderer registration in Main reads them.
     */
    public static RegistryObject<BlockEntityType<TRexSkullTileEntity>> trexTileEntity;
    public static RegistryObject<BlockEntityType<ClamTileEntity>> clamTileEntity;
    public static RegistryObject<BlockEntityType<AlloyForgeTileEntity>> alloyForgeTileEntity;
    public static RegistryObject<BlockEntityType<AlloyReceptacleTileEntity>> alloyReceptacleTileEntity;
    /**
     * The enchantments a helmet takes, which the skull accepts at the enchanting table.
     */
    public static List<Enchantment> skullEnchants;

    public static void register() {
        Main.block("basic_fossil", () -> new BasicFossil(fossil()));
        Main.block("compsognathus_fossil", () -> new CompsognathusFossil(fossil()));
        Main.block("dino_footprint", () -> new DinoFootprint(fossil()));
        Main.block("fish_fossil", () -> new FishFossil(fossil()));
        Main.block("flower_fossil", () -> new FlowerFossil(fossil()));
        Main.block("spider_fossil", () -> new SpiderFossil(fossil()));

        trexSkull = Main.BLOCKS.register("trex_skull", () -> new TRexSkull(fossil()));
        Main.item("trex_skull", () -> new TRexSkullItem(trexSkull.get(), new Item.Properties()));
        // The field is assigned inside the supplier, so it stays null until the registry actually
        // creates the item. This item is not added to any creative tab.
        Main.ITEMS.register("trex_skull_dummy", () -> trexSkullDummy = new Item(new Item.Properties()));
        trexTileEntity = Main.BLOCK_ENTITIES.register("trex_skull",
                () -> BlockEntityType.Builder.m_155273_(TRexSkullTileEntity::new, trexSkull.get()).m_58966_(null));
        // The ids carry no namespace, so they resolve in the default one. The lookup happens once,
        // when register() runs, and the list keeps this order.
        skullEnchants = List.of("protection", "fire_protection", "blast_protection", "projectile_protection",
                "respiration", "aqua_affinity", "thorns", "unbreaking", "mending").stream()
                .map(id -> ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(id))).toList();

        // Main.block gives the clam a block item; its block entity type then resolves the block
        // lazily.
        RegistryObject<Block> clam = Main.block("clam", () -> new Clam(fossil()));
        clamTileEntity = Main.BLOCK_ENTITIES.register("clam",
                () -> BlockEntityType.Builder.m_155273_(ClamTileEntity::new, clam.get()).m_58966_(null));

        RegistryObject<Block> alloyForge = Main.block("alloy_forge",
                () -> new AlloyForge(BlockBehaviour.Properties.m_284310_().m_60913_(3.5F, 3.5F)));
        alloyForgeTileEntity = Main.BLOCK_ENTITIES.register("alloy_forge",
                () -> BlockEntityType.Builder.m_155273_(AlloyForgeTileEntity::new, alloyForge.get()).m_58966_(null));
        RegistryObject<Block> alloyReceptacle = Main.block("alloy_receptacle",
                () -> new AlloyReceptacle(BlockBehaviour.Properties.m_284310_().m_60913_(3.5F, 3.5F)));
        alloyReceptacleTileEntity = Main.BLOCK_ENTITIES.register("alloy_receptacle",
                () -> BlockEntityType.Builder.m_155273_(AlloyReceptacleTileEntity::new, alloyReceptacle.get())
                        .m_58966_(null));

        // The starfish block gets no block item of its own; the starfish_shuriken item below
        // receives the block instead.
        RegistryObject<Block> starfish = Main.BLOCKS.register("starfish", () -> new SpiderFossil(fossil()));
        // The starfish shuriken is recorded in Main.shurikens alongside the mineral shurikens, so
        // its thrown entity can rebuild the stack.
        Main.shurikens.put("starfish_shuriken", Main.item("starfish_shuriken", () -> new StarfishItem(ExtraTier.SwordFish,
                new Item.Properties().m_41503_(ExtraTier.SwordFish.m_6609_()), starfish.get())));

        Main.item("dragon_scale", () -> new Item(new Item.Properties()));
        Main.armor(ExtraTier.Dragon_Scale, "dragon_scale");
        Main.item("script_opal_sword", () -> new SwordItem(ExtraTier.Script_Opal, 3, -2.4F, new Item.Properties()));
        Main.item("swordfish", () -> new SwordItem(ExtraTier.SwordFish, 3, -2.4F, new Item.Properties()));
    }

    /**
     * A new properties object is built on each call, so blocks do not share one instance.
     */
    private static BlockBehaviour.Properties fossil() {
        return BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F).m_60955_();
    }
}
