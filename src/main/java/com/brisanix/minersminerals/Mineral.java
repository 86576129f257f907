/*
 * Defines each mineral as an enum constant that carries tool and armor material stats and
 * ore-generation settings, so one value serves the Tier, ArmorMaterial and IMineralOre interfaces.
 * The constructor adds the mineral's item to a shared forge gems or ingots tag through
 * TagInjector, then derives the mineral's own item tag and a repair ingredient from it. Base
 * blocks arrive in one of three forms, and only the deferred supplier form needs cook() to be
 * called before baseBlocks is read. Average color and armor-trim palettes are computed from the
 * mineral's block texture on the classpath, and the color is cached after its first use.
 */
package com.brisanix.minersminerals;

import com.brisanix.ezmodlib.TagInjector;
import com.brisanix.ezmodlib.util.Supplier;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public enum Mineral implements Tier, ArmorMaterial, IMineralOre {

    /**
     * Arguments in order: mining level, uses, speed, damage, enchantment value, toughness,
     * knockback, gem flag, four slot protections, min and max drops, min and max height,
     * frequency, size, base blocks, and then any number of biome tags.
     */
    RHODONITE(2, 350, 5.0F, 1.5F, 10, 0.0F, 0.0F, true, new int[] {2, 3, 3, 2}, 1, 1, -63, 62, 1, 64,
            Ores.defaultBaseStones),
    JET(1, 350, 4.2f, 1.3f, 10, 0.0f, 0.00f, true, new int[] {1, 2, 3, 2}, 1, 1, 50, 200, 1, 64, Ores.defaultBaseStones),
    SERPENTINE(2, 120, 5.5f, 1.8f, 10, 0.0f, 0.00f, true, new int[] {1, 2, 3, 2}, 1, 1, -63, 200, 1, 64,
            Ores.defaultBaseStones, BiomeTags.f_207610_),
    BLOOD_STONE(1, 350, 4.2f, 1.4f, 10, 0.0f, 0.00f, true, new int[] {1, 2, 3, 2}, 1, 1, -63, 200, 2, 64,
            Ores.defaultBaseStonesNether, BiomeTags.f_207612_),
    /**
     * A Block[] base is turned into registry keys inside the constructor, while a List is stored
     * as given and a supplier waits for cook().
     */
    CHAROITE(1, 750, 6.3F, 2.2F, 32, 1.0f, 0.20f, true, new int[] {3, 5, 6, 3}, 1, 1, 0, 80, 1, 64,
            new Block[] {Blocks.f_50259_}, BiomeTags.f_215818_),
    SPACE_ROCK(2, 750, 7.3F, 2.6F, 42, 1.0f, 0.10f, true, new int[] {3, 5, 6, 3}, 1, 1, 0, 80, 1, 16,
            new Block[] {Blocks.f_50259_}, BiomeTags.f_215818_),
    BRONZITE(1, 500, 4.0f, 1.5f, 22, 0.0f, 0.1f, true, new int[] {1, 2, 3, 1}, 1, 1, -63, -44, 1, 64,
            Ores.defaultBaseStones),
    /**
     * This constant, BRASS, BRONZE, STEEL, NITINOL, ROSE_METAL and COBALLOY pass zero for every
     * ore value from minDrops through size.
     */
    PETRIFIED_WOOD(1, 300, 6.4f, 2.6f, 30, 0.0f, 0.1f, true, new int[] {1, 2, 3, 2}, 0, 0, 0, 0, 0, 0,
            Ores.defaultBaseStones),
    EMERALD(2, 300, 7.0F, 2.5F, 20, 0.0f, 0.0f, true, new int[] {3, 4, 6, 3}, 1, 1, -16, 320, 8, 1,
            Ores.defaultBaseStones, BiomeTags.f_207608_, Tags.Biomes.IS_PEAK),
    REDSTONE(1, 120, 4.7F, 1, 18, 0.0f, 0.0f, true, new int[] {1, 2, 3, 2}, 4, 5, -64, 12, 18, 4,
            Ores.defaultBaseStones),
    LAPIS_LAZULI(1, 100, 4.0F, 1, 25, 0.0f, 0.0f, true, new int[] {1, 2, 3, 1}, 4, 9, -64, 17, 10, 5, Ores.defaultBaseStones),
    DIAMOND(3, 1561, 8.0F, 3, 10, 0.0f, 0.0f, true, new int[] {3, 6, 8, 3}, 1, 1, -64, 12, 4, 4, Ores.defaultBaseStones),
    COAL(1, 50, 3.0F, 0.5f, 9, 0.0f, 0.0f, true, new int[] {1, 2, 2, 1}, 1, 1, 0, 320, 12, 25, Ores.defaultBaseStones),
    IRON(2, 250, 6.0F, 2.0F, 14, 0.0f, 0.0f, false, new int[] {2, 5, 6, 2}, 1, 1, -64, 320, 25, 6, Ores.defaultBaseStones),
    GOLD(1, 32, 12.0F, 0, 22, 0.0f, 0.0f, false, new int[] {1, 3, 5, 2}, 1, 1, -64, 29, 13, 6, Ores.defaultBaseStones),
    COPPER(1, 200, 4.7F, 1.5F, 10, 0.0f, 0.0f, false, new int[] {1, 2, 3, 2}, 2, 5, -16, 112, 12, 5, Ores.defaultBaseStones),
    TIN(1, 120, 4.2F, 1.1F, 7, 0.0f, 0.0f, false, new int[] {1, 2, 3, 1}, 2, 4, 30, 63, 25, 10, Ores.defaultBaseStones),
    ALUMINUM(1, 160, 5.6F, 1.6F, 9, 0.0f, 0.0f, false, new int[] {1, 2, 2, 1}, 1, 3, 30, 90, 44, 13, Ores.defaultBaseDirts),
    NICKEL(2, 225, 5.8F, 1.8F, 10, 0.0f, 0.0f, false, new int[] {1, 3, 4, 2}, 2, 4, 40, 65, 27, 8, Ores.defaultBaseStones),
    BRASS(2, 240, 6.1F, 2.1F, 12, 0.0f, 0.0f, false, new int[] {1, 2, 4, 2}, 0, 0, 0, 0, 0, 0, Ores.defaultBaseStones),
    BRONZE(2, 400, 6.2F, 2.2F, 13, 0.0f, 0.0f, false, new int[] {2, 4, 5, 3}, 0, 0, 0, 0, 0, 0, Ores.defaultBaseStones),
    LEAD(2, 200, 6.1F, 2.1F, 8, 0.0f, 0.25f, false, new int[] {3, 5, 5, 3}, 1, 2, -10, 40, 35, 7, Ores.defaultBaseStones),
    SILVER(2, 220, 6.4F, 2.3F, 16, 0.0f, 0.0f, false, new int[] {2, 5, 6, 3}, 1, 2, -30, 0, 21, 7, Ores.defaultBaseStones),
    TITANIUM(3, 1100, 7.1F, 2.0F, 14, 0.0f, 0.00f, false, new int[] {3, 7, 9, 4}, 1, 1, -40, 5, 5, 4,
            Ores.defaultBaseStones),
    TUNGSTEN(3, 900, 6.3F, 2.0F, 13, 0.0f, 0.10f, false, new int[] {3, 5, 6, 3}, 1, 2, -30, -10, 28, 7,
            Ores.defaultBaseStones),
    PLATINUM(3, 900, 6.5F, 2.5F, 17, 0.0f, 0.00f, false, new int[] {3, 5, 7, 3}, 1, 2, -46, -20, 30, 5,
            Ores.defaultBaseStones),
    ELECTRUM(2, 350, 5.0F, 2.4F, 25, 0.0f, 0.0f, false, new int[] {2, 5, 6, 2}, 1, 1, 20, 40, 13, 3,
            Ores.defaultBaseStones),
    ADAMANTIUM(2, 430, 9.0F, 5.5F, 15, 0.0f, 0.05f, false, new int[] {4, 8, 10, 5}, 1, 1, -63, -44, 10, 3,
            Supplier.S(() -> Arrays.asList(((RegistryObject<?>) Main.baseMinerals.swap().get(BRONZITE)).getKey().m_135782_()))),
    OSMIUM(2, 350, 6.7F, 2.5F, 8, 0.0f, 0.05f, false, new int[] {1, 2, 3, 2}, 1, 1, -26, -24, 18, 6, Ores.defaultBaseStones),
    STEEL(2, 400, 7.0F, 2.5F, 10, 0.0f, 0.0f, false, new int[] {2, 6, 7, 3}, 0, 0, 0, 0, 0, 0, Ores.defaultBaseStones),
    PALLADIUM(3, 200, 8.5F, 3.5F, 12, 0.0f, 0.0f, false, new int[] {2, 4, 5, 2}, 1, 1, -50, -20, 9, 6,
            Ores.defaultBaseStones),
    COBALT(3, 2350, 10.0F, 3.5F, 15, 2.0f, 0.10f, false, new int[] {4, 8, 10, 5}, 1, 1, -30, -6, 16, 4,
            new Block[] {Blocks.f_152496_}),
    MYTHRIL(4, 1350, 11.7F, 3.5F, 20, 1.0f, 0.10f, false, new int[] {3, 7, 9, 4}, 1, 1, -55, -35, 10, 4,
            Ores.defaultBaseStones),
    ETHERIUM(3, 550, 4.7F, 3.5F, 17, 0.0f, 0f, false, new int[] {3, 7, 9, 4}, 1, 1, 0, 20, 15, 3,
            Ores.defaultBaseStonesEnd, BiomeTags.f_215818_),
    ORICHALCUM(3, 400, 8.7F, 2.5F, 30, 0.0f, 0f, false, new int[] {2, 6, 7, 3}, 1, 2, 120, 150, 7, 3,
            Ores.defaultBaseStones),
    MAGNETITE(2, 350, 7.7F, 2.2F, 11, 0.0f, 0f, false, new int[] {2, 4, 6, 3}, 1, 2, 20, 200, 16, 6,
            Ores.defaultBaseStones),
    BISMUTH(2, 225, 6.8F, 2.2F, 22, 0.0f, 0f, false, new int[] {2, 4, 6, 2}, 1, 4, 20, 65, 19, 7,
            Ores.defaultBaseStones),
    SILICON(3, 230, 7.5F, 2.4F, 16, 0.0f, 0f, false, new int[] {3, 6, 7, 3}, 1, 2, -63, 0, 30, 22,
            Supplier.S(() -> Stream.concat(Ores.defaultBaseDirts.stream(), Ores.defaultBaseSands.stream()).toList())),
    ZINC(2, 190, 5.0F, 1.6F, 6, 0.0f, 0.05f, false, new int[] {2, 4, 5, 2}, 1, 2, 20, 40, 25, 10, Ores.defaultBaseStones),
    ANTIMONY(2, 175, 4.7F, 2.2F, 14, 0.0f, 0f, false, new int[] {3, 4, 5, 3}, 5, 15, -64, 150, 15, 1,
            Ores.defaultBaseStones),
    URANIUM(3, 850, 6.3F, 2.2F, 22, 0.0f, 0.1f, false, new int[] {2, 5, 6, 2}, 1, 2, 24, 44, 23, 4, Ores.defaultBaseStones),
    UNBIHEXIUM(3, 1050, 12.1F, 5.9F, 17, 0.0f, .1f, false, new int[] {4, 8, 10, 5}, 1, 1, 0, 60, 5, 1,
            Ores.defaultBaseStonesEnd, BiomeTags.f_215818_),
    HEDERAIUM(3, 1000, 7.3F, 4.5F, 33, 0.0f, .1f, false, new int[] {3, 4, 8, 3}, 1, 1, -42, 14, 15, 5,
            Ores.defaultBaseStones, Tags.Biomes.IS_SWAMP),
    SHROOMITE(3, 1100, 9.3F, 4.7F, 33, 1.0f, .1f, false, new int[] {3, 4, 8, 3}, 1, 1, -52, 64, 28, 5,
            Ores.defaultBaseStones, Tags.Biomes.IS_MUSHROOM),
    NITINOL(3, 1250, 8.0F, 3.0F, 15, 1.0f, .05f, false, new int[] {4, 7, 9, 5}, 0, 0, 0, 0, 0, 0,
            Ores.defaultBaseStones),
    ROSE_METAL(3, 700, 7.0F, 3.5F, 24, 1.0f, 0.0f, false, new int[] {4, 5, 6, 3}, 0, 0, 0, 0, 0, 0,
            Ores.defaultBaseStones),
    COBALLOY(4, 2000, 10.5F, 4.5F, 15, 3.0f, .1f, false, new int[] {6, 9, 11, 7}, 0, 0, 0, 0, 0, 0,
            Ores.defaultBaseStones),
    SPINEL(2, 1000, 8.3F, 3.2F, 10, 0.0f, 0.0f, true, new int[] {2, 5, 6, 3}, 1, 5, 30, 200, 11, 1,
            Ores.defaultBaseStones),
    TOURMALINE(2, 750, 9.5F, 2.8F, 10, 0.0f, 0.0f, true, new int[] {3, 5, 7, 3}, 1, 2, -40, -10, 10, 3,
            Ores.defaultBaseStones),
    TIGERS_EYE(2, 350, 6.5F, 1.9F, 22, 0.0f, 0.0f, true, new int[] {2, 5, 6, 3}, 1, 2, -63, 200, 30, 5,
            Ores.defaultBaseStones, BiomeTags.f_215816_),
    PERIDOT(2, 350, 6.1F, 2.1F, 10, 0.0f, 0.0f, true, new int[] {1, 2, 3, 2}, 1, 1, 0, 30, 28, 3, Ores.defaultBaseStones),
    /**
     * Two biome tags are passed here, and both end up together in the biomes array.
     */
    OPAL(1, 350, 5.8F, 2.3F, 26, 0.0f, 0.0f, true, new int[] {1, 2, 3, 2}, 1, 2, 50, 150, 40, 2,
            Supplier.S(() -> Stream.concat(Ores.defaultBaseSandstones.stream(), Ores.defaultBaseTerracottas.stream()).toList()),
            Tags.Biomes.IS_DESERT, Tags.Biomes.IS_DRY_OVERWORLD),
    JASPER(2, 450, 9.7F, 2.5F, 10, 0.0f, 0.0f, true, new int[] {1, 2, 3, 2}, 1, 1, 70, 80, 10, 3, Ores.defaultBaseStones),
    SELENITE(2, 210, 4.5F, 1.6F, 22, 1.0f, 0.0f, true, new int[] {1, 2, 3, 1}, 1, 5, 10, 75, 25, 8, Ores.defaultBaseStones),
    GARNET(2, 350, 5.7F, 2.5F, 25, 0.0f, 0.0f, true, new int[] {2, 4, 6, 2}, 1, 1, 0, 50, 30, 4, Ores.defaultBaseStonesNether,
            BiomeTags.f_207612_),
    MOSS_AGATE(2, 750, 6.7F, 3.4F, 10, 0.0f, 0.0f, true, new int[] {1, 2, 3, 2}, 1, 1, -63, 0, 27, 6, Ores.defaultBaseStones,
            BiomeTags.f_207610_),
    JADE(1, 450, 5.1F, 1.7F, 10, 0.0f, 0.0f, true, new int[] {2, 4, 5, 3}, 1, 4, -63, 30, 45, 8, Ores.defaultBaseStones,
            BiomeTags.f_207610_),
    RUBY(2, 350, 6.4F, 2.5F, 10, 0.0f, 0.0f, true, new int[] {1, 2, 3, 2}, 1, 1, -63, -10, 27, 3, Ores.defaultBaseStones),
    AMETHYST(2, 350, 5.7F, 2.5F, 10, 0.0f, 0.02f, true, new int[] {1, 2, 3, 2}, 1, 3, -20, 20, 15, 5, Ores.defaultBaseStones),
    SAPPHIRE(2, 350, 6.7F, 2.4F, 10, 0.0f, 0.0f, true, new int[] {1, 2, 3, 2}, 1, 3, -10, 40, 37, 3, Ores.defaultBaseStones),
    QUARTZ(2, 350, 5.8F, 1.8F, 9, 0.0f, 0.0f, true, new int[] {2, 3, 4, 2}, 1, 3, -20, 20, 20, 6, Ores.defaultBaseStones),
    ZIRCON(2, 350, 5.7F, 2.9F, 10, 0.0f, 0.0f, true, new int[] {3, 4, 5, 3}, 1, 2, 20, 40, 29, 3, Ores.defaultBaseStones),
    PRISMARINE(2, 350, 5.7F, 2.4F, 10, 0.0f, 0.0f, true, new int[] {1, 2, 3, 2}, 1, 1, 0, 200, 44, 3, Ores.defaultBaseStones,
            BiomeTags.f_207603_),
    SUNSTONE(2, 550, 7.7F, 2.2F, 10, 0.0f, 0.0f, true, new int[] {1, 2, 3, 2}, 1, 1, 115, 128, 10, 2,
            Ores.defaultBaseStonesNether, BiomeTags.f_207612_),
    TOPAZ(2, 75, 6.1F, 2.1F, 10, 0.0f, 0.0f, true, new int[] {2, 4, 6, 2}, 1, 1, 0, 70, 13, 10, Ores.defaultBaseStonesNether,
            BiomeTags.f_207612_),
    OLIVINE(3, 900, 6.4F, 2.6F, 10, 0.0f, 0.0f, true, new int[] {3, 5, 7, 3}, 1, 1, 0, 128, 30, 6,
            new Block[] {Blocks.f_50137_, Blocks.f_50730_}),
    AMBER(1, 125, 4.5F, 3.5F, 10, 0.0f, 0.0f, true, new int[] {1, 3, 4, 2}, 1, 3, 61, 80, 25, 2,
            Supplier.S(() -> Stream.concat(Ores.defaultBaseDirts.stream(), Ores.defaultBaseSands.stream()).toList()),
            BiomeTags.f_207604_),
    SALT(1, 50, 2.5F, 0.5F, 10, 0.0f, 0.20f, true, new int[] {1, 2, 2, 1}, 1, 3, 61, 80, 25, 8,
            Supplier.S(() -> Stream.concat(Ores.defaultBaseGravels.stream(), Ores.defaultBaseSands.stream()).toList()),
            BiomeTags.f_207604_),
    DEUTERIUM(3, 500, 7.2F, 3.5F, 10, 0.0f, 0.0f, true, new int[] {4, 5, 7, 4}, 1, 4, 30, 150, 25, 4,
            new Block[] {Blocks.f_50568_, Blocks.f_50354_}, Tags.Biomes.IS_COLD_OVERWORLD),
    ONYX(2, 350, 6.7F, 2.4F, 10, 0.0f, 0.0f, true, new int[] {1, 2, 3, 2}, 1, 1, -63, 0, 15, 7, Ores.defaultBaseStones);

    /**
     * Material Properties
     */
    private final int level;
    private final int uses;
    private final int enchantmentValue;
    private final float speed;
    private final float damage;
    private final float toughness;
    private final float knockback;
    /**
     * Chooses between the gems and ingots tags, and decides whether the item id gets an "_ingot"
     * suffix.
     */
    public boolean gem;

    /**
     * Each constant passes exactly four values, and m_7366_ reads them by index.
     */
    private int[] slotProtections;
    /**
     * Full tag id, such as "forge:gems/ruby" or "forge:ingots/iron".
     */
    public final String tag;
    private final Supplier<Ingredient> repairIngredient;

    /**
     * Ore Properties
     */
    public final int minDrops;
    public final int maxDrops;
    public final int minHeight;
    public final int maxHeight;
    public final int frequency;
    public final int size;
    /**
     * Stays null for supplier-based minerals until cook() runs.
     */
    public List<ResourceLocation> baseBlocks;
    /**
     * Set only when the constructor gets neither a List nor a Block[].
     */
    private Supplier<List<ResourceLocation>> baseBlocksUncooked;
    /**
     * Never null: a constant with no biome tags gets an empty array from the varargs.
     */
    private TagKey<Biome>[] biomes;
    /**
     * Null until getColor() first runs; after that it holds the cached result, including the white
     * fallback.
     */
    private Integer color;

    /**
     * baseBlocks is typed Object so that constants can pass a List of ids, a Block[] or a deferred
     * supplier, and the constructor branches on which one it got.
     */
    Mineral(int lvl, int uses, float speed, float damage, int enchantValue, float toughness, float knockback, boolean gem,
            int[] slotProtections, int minDrops, int maxDrops, int minHeight, int maxHeight, int freq, int size, Object baseBlocks,
            TagKey<Biome>... biomes) {
        this.level = lvl;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantmentValue = enchantValue;
        this.toughness = toughness;
        this.knockback = knockback;
        this.gem = gem;
        this.slotProtections = slotProtections;
        this.minDrops = minDrops;
        this.maxDrops = maxDrops;
        // Gives "forge:gems" for gems and "forge:ingots" otherwise, and that same base is reused
        // for this.tag below.
        var tag = "forge:" + (gem ? "gems" : "ingots");
        // The item lookup is wrapped in a Supplier so the registry is queried only when the tag is
        // filled. At enum construction the item "minersminerals:<lower name>" (a gem) or
        // "minersminerals:<lower name>_ingot" is not registered yet.
        TagInjector.items.inject(tag, Supplier.S(() -> ForgeRegistries.ITEMS.getValue(new ResourceLocation("minersminerals", getLowerName() + (gem ? "" : "_ingot")))));
        // m_6082_ returns getLowerName(), which depends only on name(), so calling it here is
        // fine. For example, IRON gives "forge:ingots/iron".
        this.tag = tag + "/" + m_6082_();
        // The lambda reads this.tag, which is assigned on the line above, so the ingredient always
        // points at this mineral's own tag.
        repairIngredient = Supplier.S(() -> Ingredient.m_204132_(ItemTags.create(new ResourceLocation(this.tag))));
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.frequency = freq;
        this.size = size;
        if (baseBlocks instanceof List<?>) {
            // The list is not copied, so minerals that pass the same list share one object.
            this.baseBlocks = (List<ResourceLocation>) baseBlocks;
        } else if (baseBlocks instanceof Block[]) {
            this.baseBlocks = new ArrayList<>();
            for (var b : (Block[]) baseBlocks) {
                this.baseBlocks.add(ForgeRegistries.BLOCKS.getKey(b));
            }
        } else {
            // Any argument other than a List or a Block[] is cast to Supplier, and a value of
            // another type would throw ClassCastException while the enum initializes.
            baseBlocksUncooked = (Supplier<List<ResourceLocation>>) baseBlocks;
        }
        this.biomes = biomes;
    }

    /**
     * Computed once and then cached; a missing texture caches 0xFFFFFFFF, so it is not looked up
     * again.
     */
    public int getColor() {
        if (color == null) {
            color = generateColor();
        }
        return color;
    }

    public String getColorString() {
        // The mask drops the alpha byte, so the fallback 0xFFFFFFFF gives "#FFFFFF" and an average
        // of 0x8A3F2C gives "#8A3F2C".
        return "#%06X".formatted(0xFFFFFF & getColor());
    }

    private String blockTexturePath() {
        // Only COPPER reads its texture from the minecraft namespace, for example
        // "assets/minecraft/textures/block/copper_block.png", while RUBY resolves to
        // "assets/minersminerals/textures/block/ruby_block.png".
        return "assets/" + (this == COPPER ? "minecraft" : "minersminerals") + "/textures/block/" + getLowerName() + "_block.png";
    }

    private int generateColor() {
        // The texture is loaded as a classpath resource, and try-with-resources closes the stream
        // on every path.
        try (var is = getClass().getClassLoader().getResourceAsStream(blockTexturePath())) {
            if (is == null) {
                return 0xFFFFFFFF;
            }

            var image = ImageIO.read(is);
            long sumRed = 0;
            long sumGreen = 0;
            long sumBlue = 0;

            // Alpha is ignored, so transparent pixels still count toward the average.
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    int value = image.getRGB(x, y);
                    sumRed += (value >> 16) & 0xFF;
                    sumGreen += (value >> 8) & 0xFF;
                    sumBlue += (value >> 0) & 0xFF;
                }
            }

            // Each channel is an integer mean over every pixel. For example, two pixels with red
            // values of 200 and 100 give an average red of 150.
            int totalPixels = image.getWidth() * image.getHeight();
            int avgRed = (int) (sumRed / totalPixels);
            int avgGreen = (int) (sumGreen / totalPixels);
            int avgBlue = (int) (sumBlue / totalPixels);

            // The result has a zero alpha byte, unlike the 0xFFFFFFFF fallback, and getColorString
            // masks that difference away.
            return avgRed << 16 | avgGreen << 8 | avgBlue;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0xFFFFFFFF;
    }

    /**
     * Used for generating trim palettes based on textures
     */
    public ByteArrayInputStream generateTrimPaletteImage() {
        try (var is = getClass().getClassLoader().getResourceAsStream(blockTexturePath())) {
            var image = ImageIO.read(is);

            // Collect unique colors
            var uniqueColors = new HashSet<Integer>();
            // Only distinct RGB values are kept, so a color repeated many times counts the same as
            // one used once.
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    var rgb = image.getRGB(x, y) & 0xFFFFFF; // Ignore alpha
                    uniqueColors.add(rgb);
                }
            }

            // Sort colors by luminance
            var sortedColors = new ArrayList<>(uniqueColors);
            // Comparing c2 to c1 sorts from brightest to darkest, so palette slot 0 gets the
            // lightest color.
            sortedColors.sort((c1, c2) -> Double.compare(luminance(c2), luminance(c1)));

            var numColors = sortedColors.size();
            List<Integer> palette = new ArrayList<>(8); // Pre-allocate size

            // Eight indices are spread evenly from first to last. With 15 colors the indices are
            // 0, 2, 4, 6, 8, 10, 12, 14; with 3 colors they are 0, 0, 1, 1, 1, 1, 2, 2, so colors
            // repeat when there are fewer than eight.
            for (int i = 0; i < 8; i++) {
                var pos = i / 7.0; // Position from 0 to 1
                var index = (int) Math.round(pos * (numColors - 1));
                var color = sortedColors.get(index) | 0xFF000000; // Add full alpha
                palette.add(color);
            }

            // Create a new image with the palette
            BufferedImage paletteImage = new BufferedImage(8, 1, BufferedImage.TYPE_INT_ARGB);
            // Builds an 8 by 1 image with one palette entry per pixel, from brightest at x 0 to
            // darkest at x 7.
            for (int x = 0; x < 8; x++) {
                paletteImage.setRGB(x, 0, palette.get(x));
            }

            // Convert to ByteArrayInputStream
            var baos = new ByteArrayOutputStream();
            // ImageIO.write returns false when no PNG writer is found, and in that case the method
            // falls through and returns null.
            if (ImageIO.write(paletteImage, "PNG", baos)) {
                return new ByteArrayInputStream(baos.toByteArray());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Callers get null when the PNG write is refused or an IOException occurs.
        return null;
    }

    private double luminance(int rgb) {
        var r = (rgb >> 16) & 0xFF;
        var g = (rgb >> 8) & 0xFF;
        var b = rgb & 0xFF;
        // Green has the largest weight, so pure green (0x00FF00) scores 182.376 while pure red
        // scores 54.213.
        return 0.2126 * r + 0.7152 * g + 0.0722 * b; // Perceptual luminance
    }

    /**
     * Resolves the lazily supplied base blocks into {@link #baseBlocks}.
     */
    public void cook() {
        // Minerals built from a List or a Block[] keep their baseBlocks unchanged. A repeated call
        // runs the supplier again and replaces the list.
        if (baseBlocksUncooked != null) {
            baseBlocks = new ArrayList<>();
            for (var s : baseBlocksUncooked.get()) {
                baseBlocks.add(s);
            }
        }
    }

    /**
     * Durability
     */
    @Override
    public int m_6609_() {
        return uses;
    }

    /**
     * Mining Speed
     */
    @Override
    public float m_6624_() {
        return speed;
    }

    /**
     * Attack Damage
     */
    @Override
    public float m_6631_() {
        return damage;
    }

    /**
     * Mining Level
     */
    @Override
    public int m_6604_() {
        return level;
    }

    public String getToolTag() {
        var tool = "needs_stone_tool";
        // Levels below 2 give needs_stone_tool, 2 gives needs_iron_tool and anything above 2 gives
        // needs_diamond_tool. For example, MYTHRIL at level 4 gives
        // "minecraft:needs_diamond_tool".
        if (level > 2) {
            tool = "needs_diamond_tool";
        }
        if (level == 2) {
            tool = "needs_iron_tool";
        }
        return "minecraft:" + tool;
    }

    /**
     * Tool Enchant Value
     */
    @Override
    public int m_6646_() {
        // This and m_6601_ return the same enchantmentValue, so tools and armor share one value.
        return enchantmentValue;
    }

    /**
     * Armor Enchant Value
     */
    @Override
    public int m_6601_() {
        return enchantmentValue;
    }

    @Override
    public Ingredient m_6230_() {
        // The ingredient is built from the tag only when this is called, not when the enum is
        // constructed.
        return repairIngredient.get();
    }

    @Override
    public Ingredient m_6282_() {
        // Delegates here so that both methods return the same tag-based ingredient.
        return m_6230_();
    }

    @Override
    public String getLowerName() {
        // Locale.ROOT keeps the lowercasing the same under any default locale, and this name is
        // used in item ids, tags and texture paths.
        return name().toLowerCase(Locale.ROOT);
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        float slot = 0;
        // Each slot gets a multiplier on uses, and any slot without its own case uses 1.625.
        switch (type.m_266308_()) {
        case FEET:
            slot = 1.5f;
            break;
        case LEGS:
            slot = 1.625f;
            break;
        case CHEST:
            slot = 1.75f;
            break;
        default:
            slot = 1.625f;
            break;
        }
        // For uses of 350: FEET gives 525, LEGS and the default give round(568.75) = 569, and
        // CHEST gives round(612.5) = 613.
        return Math.round(slot * uses);
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // The index comes from the slot type, so slotProtections needs an entry at every index it
        // can return. Each constant supplies four.
        return slotProtections[type.m_266308_().m_20749_()];
    }

    @Override
    public SoundEvent m_7344_() {
        // Every mineral returns the same sound.
        return SoundEvents.f_11677_;
    }

    @Override
    public float m_6651_() {
        return toughness;
    }

    public float m_6649_() {
        return knockback;
    }

    @Override
    public TagKey<Biome>[] biomes() {
        // Returns the stored array itself, so a caller that changes it changes the mineral's
        // biomes.
        return biomes;
    }

    @Override
    public String m_6082_() {
        // The constructor calls this to build the tag, so it must not depend on any field assigned
        // after the tag.
        return getLowerName();
    }

}
