/*
 * Checks that each mineral's gear gets the right numbers. It covers armour durability and
 * protection per slot, enchantability, repair items, the forge:ingots and forge:gems tags, and the
 * tool tag per level. It also checks the attribute modifiers on swords, great swords, spears and
 * armour, the hit effect a great sword applies, and the colour and trim palette taken from the
 * block texture. Launcher.load runs once for the class as a dedicated server, with no extra mods,
 * and every test reads from the registries it fills. The helper item builds ids in the
 * minersminerals namespace, and mod totals up modifiers per slot.
 */
package com.brisanix.minersminerals;

import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Launcher;

class MineralGearTest {
    @TempDir
    static Path dir;

    @BeforeAll
    static void load() throws Exception {
        Launcher.load(Dist.DEDICATED_SERVER, Set.of(), dir.resolve("out"), dir.resolve("config"));
    }

    static Item item(String path) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("minersminerals", path));
    }

    /**
     * Adds the amounts of every modifier the stack lists for this slot and attribute, whatever
     * their operation. An attribute with no modifier in that slot therefore reads 0.0, which is
     * how the off-hand and head cases below check for absence.
     */
    static double mod(String path, EquipmentSlot slot, Attribute attribute) {
        return new ItemStack(item(path)).m_41638_(slot).get(attribute).stream().mapToDouble(AttributeModifier::m_22218_).sum();
    }

    /** A mineral's armour durability and protection per slot, enchantability, repair by its tag, forge:ingots and forge:gems, and tool tag per level. */
    @Test
    void mineralIsTierAndArmourMaterial() {
        List<String> pieces = List.of("boots", "leggings", "chestplate", "helmet");
        List<EquipmentSlot> slots = List.of(FEET, LEGS, CHEST, HEAD);
        // Expected values for iron pieces in boots, leggings, chestplate, helmet order, mapped
        // from the same list the loop below walks.
        assertEquals(List.of(375, 406, 438, 406), pieces.stream().map(p -> new ItemStack(item("iron_" + p)).m_41776_()).toList());
        for (int i = 0; i < 4; i++) {
            // Each piece is read only in its own slot, pairing index i of pieces with index i of
            // slots: boots in FEET give 2, chestplate in CHEST gives 6.
            assertEquals(new double[] {2, 5, 6, 2}[i], mod("iron_" + pieces.get(i), slots.get(i), Attributes.f_22284_));
        }
        assertEquals(1000, new ItemStack(item("hederaium_sword")).m_41776_());
        // Armour and tools of one mineral report the same enchantability, 33 for hederaium.
        assertEquals(33, item("hederaium_chestplate").m_6473_());
        assertEquals(33, item("hederaium_pickaxe").m_6473_());
        ItemStack ingot = new ItemStack(item("iron_ingot"));
        // One iron ingot stack is the repair material for both the armour and the tool of iron.
        // The tin axe must reject it, so the repair check is per mineral, not just any ingot.
        assertTrue(item("iron_chestplate").m_6832_(new ItemStack(item("iron_chestplate")), ingot));
        assertTrue(item("iron_axe").m_6832_(new ItemStack(item("iron_axe")), ingot));
        assertFalse(item("tin_axe").m_6832_(new ItemStack(item("tin_axe")), ingot));
        assertTrue(item("ruby_sword").m_6832_(new ItemStack(item("ruby_sword")), new ItemStack(item("ruby"))));
        // Only the gem item repairs, not its storage block.
        assertFalse(item("ruby_sword").m_6832_(new ItemStack(item("ruby_sword")), new ItemStack(item("ruby_block"))));
        assertTrue(ingot.m_204117_(ItemTags.create(new ResourceLocation("forge:ingots"))));
        assertTrue(new ItemStack(item("ruby")).m_204117_(ItemTags.create(new ResourceLocation("forge:gems"))));
        // COPPER needs stone tools, IRON iron, and DIAMOND and MYTHRIL both share the diamond-tool
        // tag.
        assertEquals(List.of("minecraft:needs_stone_tool", "minecraft:needs_iron_tool", "minecraft:needs_diamond_tool",
                "minecraft:needs_diamond_tool"), List.of(Mineral.COPPER.getToolTag(), Mineral.IRON.getToolTag(),
                Mineral.DIAMOND.getToolTag(), Mineral.MYTHRIL.getToolTag()));
    }

    /** Sword, great sword (reach +1 in the main hand only), spear and armour carry the modifiers their classes compute. */
    @Test
    void gearCarriesItsModifiers() {
        Attribute reach = ForgeMod.ENTITY_REACH.get(), speed = Attributes.f_22279_;
        // The sword has attack damage but no reach bonus.
        assertEquals(5.0, mod("iron_sword", MAINHAND, Attributes.f_22281_));
        assertEquals(0.0, mod("iron_sword", MAINHAND, reach));
        assertEquals(7.0, mod("iron_greatsword", MAINHAND, Attributes.f_22281_));
        // The great sword's main-hand modifiers: damage 7, the second attribute at -3, and reach
        // +1.
        assertEquals(-3.0, mod("iron_greatsword", MAINHAND, Attributes.f_22283_));
        assertEquals(1.0, mod("iron_greatsword", MAINHAND, reach));
        // In the off hand the same great sword adds no reach.
        assertEquals(0.0, mod("iron_greatsword", OFFHAND, reach));
        assertEquals(4.0, mod("iron_spear", MAINHAND, Attributes.f_22281_));
        assertEquals(1.0, mod("iron_spear", MAINHAND, reach));
        assertEquals(4.0, mod("hederaium_chestplate", CHEST, Attributes.f_22276_));
        assertEquals(0.0, mod("hederaium_chestplate", HEAD, Attributes.f_22276_));
        assertEquals(0.25, mod("lead_boots", FEET, Attributes.f_22278_));
        assertEquals(0.0, mod("iron_boots", FEET, Attributes.f_22278_));
        // Lead and tungsten boots carry the same speed penalty. The mineral name is passed as the
        // failure message.
        for (String m : List.of("lead", "tungsten")) {
            assertEquals(-0.007, mod(m + "_boots", FEET, speed), m);
        }
        for (String m : List.of("silver", "electrum", "etherium")) {
            assertEquals(0.01, mod(m + "_helmet", HEAD, speed), m);
        }
        // Iron and hederaium boots are summed into a single assertion expected to be zero.
        assertEquals(0.0, mod("iron_boots", FEET, speed) + mod("hederaium_boots", FEET, speed));
    }

    /** Main.tryEffect through a great sword's hit: URANIUM poisons, a tier without an effect gives none. */
    @Test
    void greatSwordHitGivesTheTiersEffect() {
        // Each player below lives in one fresh level, so effects from other tests cannot leak in.
        ServerLevel level = new ServerLevel();
        ServerPlayer attacker = new ServerPlayer(level, "a"), poisoned = new ServerPlayer(level, "b"), plain = new ServerPlayer(level, "c");
        // The stack, the target and the attacker go into m_7579_, the hit path that ends in
        // Main.tryEffect.
        item("uranium_greatsword").m_7579_(new ItemStack(item("uranium_greatsword")), poisoned, attacker);
        item("iron_greatsword").m_7579_(new ItemStack(item("iron_greatsword")), plain, attacker);
        // The uranium hit leaves an effect whose value reads 100.
        assertEquals(100, poisoned.m_21124_(MobEffects.f_19614_).m_19557_());
        // The iron great sword leaves the plain player with neither effect the mod's weapons give.
        assertFalse(plain.m_21023_(MobEffects.f_19614_) || plain.m_21023_(MobEffects.f_19597_));
    }

    /** Colour and trim palette come from the block texture (flat placeholder art); COPPER's colour and palette from vanilla's copper block. */
    @Test
    void colourAndPaletteComeFromTheTexture() throws Exception {
        // The colour comes back both as an int and as an upper-case six-digit hex string with '#'.
        assertEquals(0x808080, Mineral.IRON.getColor());
        assertEquals("#808080", Mineral.IRON.getColorString());
        assertEquals(0xC06C50, Mineral.COPPER.getColor());
        assertEquals("#C06C50", Mineral.COPPER.getColorString());
        // The palette comes back as an encoded image stream, read back with ImageIO. It must be 8
        // by 1 pixels.
        BufferedImage palette = ImageIO.read(Mineral.IRON.generateTrimPaletteImage());
        assertEquals(List.of(8, 1), List.of(palette.getWidth(), palette.getHeight()));
        for (int x = 0; x < 8; x++) {
            // Every palette pixel is the mineral colour with full alpha, because the placeholder
            // texture is flat.
            assertEquals(0xFF808080, palette.getRGB(x, 0));
        }
        // Only the last pixel is checked for COPPER, whose colour comes from the vanilla copper
        // block.
        assertEquals(0xFFC06C50, ImageIO.read(Mineral.COPPER.generateTrimPaletteImage()).getRGB(7, 0));
    }
}
