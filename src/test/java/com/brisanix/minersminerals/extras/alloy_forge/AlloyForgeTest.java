/*
 * Builds a forge structure around F and drives it by calling the block's ticker directly, checking
 * the menu, the screen, saved data, recipe choice, output transfer to a block below, and the
 * structure rules. build lays a 3×3×3 frame with a heat block beside the forge and a chosen block
 * below it, then returns the forge's block entity. fill, tick and use then feed inputs, advance
 * time and open the menu. The heat-source config file is written before the single Launcher.load
 * that all tests share. AlloyReceptacleTest reuses the static helpers.
 */
package com.brisanix.minersminerals.extras.alloy_forge;

import static org.junit.jupiter.api.Assertions.*;

import com.brisanix.minersminerals.Main;
import com.brisanix.minersminerals.extras.Extras;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import standin.Launcher;

class AlloyForgeTest {
    /**
     * Shared by every test of the class; load puts the cfg and out folders for Launcher.load in
     * it.
     */
    @TempDir static Path dir;
    /**
     * Forge position; build places the whole structure relative to it.
     */
    static final BlockPos F = new BlockPos(0, 64, 0);
    /**
     * Instance fields, so JUnit gives each test method its own level and player.
     */
    ServerLevel level = new ServerLevel();
    ServerPlayer player = new ServerPlayer(level, "p");

    @BeforeAll static void load() throws Exception {
        Locale.setDefault(Locale.forLanguageTag("tr-TR"));
        Path cfg = Files.createDirectories(dir.resolve("cfg/minersminerals"));
        // One heat-source entry in id=value form, written under cfg/minersminerals before load
        // runs.
        Files.writeString(cfg.resolve("alloy_forge_heat_sources.cfg"), "minecraft:blue_ice=4\n");
        Launcher.load(Dist.CLIENT, Set.of(), dir.resolve("out"), dir.resolve("cfg"));
    }

    static Block block(String id) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minersminerals", id));
    }

    static ItemStack stack(String id, int n) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minersminerals", id)), n);
    }

    /**
     * Returns the block entity found at F, cast; the cast fails if no AlloyForgeTileEntity ends up
     * there.
     */
    static AlloyForgeTileEntity build(Level level, Block below) {
        // Of the 27 positions x -1..1, y -1..1, z 0..2, two in column x = 0 are skipped: (0,1,1)
        // stays unset and (0,-1,0) gets below. Bronzite goes into the other 25, and two of those,
        // (0,0,1) and F, are then overwritten with the heat block and the forge.
        for (int x = -1; x < 2; x++)
            for (int y = -1; y < 2; y++)
                for (int z = 0; z < 3; z++)
                    if (x != 0 || !(y == 1 && z == 1 || y == -1 && z == 0)) level.m_7731_(F.m_7918_(x, y, z), block("bronzite_block").m_49966_(), 3);
        level.m_7731_(F.m_7918_(0, 0, 1), Blocks.f_49991_.m_49966_(), 3);
        level.m_7731_(F.m_7495_(), below.m_49966_(), 3);
        level.m_7731_(F, block("alloy_forge").m_49966_(), 3);
        return (AlloyForgeTileEntity) level.m_7702_(F);
    }

    static void fill(AlloyForgeTileEntity be, String... ids) {
        // Slot i gets two of ids[i]. Slots 0–2 are the inputs and slot 3 the result, so a fourth
        // id pre-fills the result slot.
        for (int i = 0; i < ids.length; i++) be.items.set(i, stack(ids[i], 2));
    }

    static void tick(AlloyForgeTileEntity be, int n) {
        // The ticker comes from the forge's current state for the forge's block-entity type. Each
        // of the n calls re-reads be's level and state, so state changes made while cooking are
        // seen on the next tick.
        var ticker = ((AlloyForge) be.m_58900_().m_60734_()).m_142354_(be.m_58904_(), be.m_58900_(), Extras.alloyForgeTileEntity.get());
        for (int i = 0; i < n; i++) ticker.m_155252_(be.m_58904_(), F, be.m_58900_(), be);
    }

    void use() {
        // Opens the forge with a null hit result. On a valid structure this sets player.f_36096_
        // to the menu; otherwise the player gets invalidMultiblockMessage, as multiblockRules
        // shows.
        block("alloy_forge").m_6227_(level.m_8055_(F), level, F, player, InteractionHand.MAIN_HAND, null);
    }

    /** Menu, progress, save/load, screen, brass after 80 steps of 11 ticks, output moved into a receptacle. */
    @Test @SuppressWarnings({ "unchecked", "rawtypes" })
    void forgeAlloysBrass() {
        AlloyForgeTileEntity be = build(level, block("bronzite_block"));
        fill(be, "copper_ingot", "raw_copper", "zinc_ingot");
        use();
        AlloyForgeMenu menu = (AlloyForgeMenu) player.f_36096_;
        // 22 ticks are two steps of 11, and cookingTotalTime is 80 with Blocks.f_49991_ as heat,
        // so progress reads 2/80.
        tick(be, 22);
        assertEquals(2 / 80f, menu.getBurnProgress());
        // A fresh entity loaded from be's saved tag must carry the progress, the total time and
        // the input stacks.
        AlloyForgeTileEntity loaded = new AlloyForgeTileEntity(F, be.m_58900_());
        loaded.m_142466_(be.m_187482_());
        assertEquals(List.of(2, 80, 2), List.of(loaded.cookingProgress, loaded.cookingTotalTime, loaded.m_8020_(2).m_41613_()));
        assertSame(be.m_8020_(2).m_41720_(), loaded.m_8020_(2).m_41720_());
        // The screen is built through the factory registered for the menu type; this raw cast is
        // why the test suppresses unchecked and rawtypes warnings.
        AlloyForgeScreen screen = (AlloyForgeScreen) ((MenuScreens.ScreenConstructor) MenuScreens.SCREENS
                .get(Main.ALLOY_FORGE_MENU_TYPE.get())).m_96214_(menu, player.m_150109_(), Component.m_237113_("F"));
        screen.m_6575_(Minecraft.m_91087_(), 400, 300);
        screen.m_88315_(new GuiGraphics(), 0, 0, 0);
        be.cookingProgress = 40;
        screen.m_88315_(new GuiGraphics(), 0, 0, 0);
        // The expected value is the first render's 0.025 (2/80) moved 0.02 of the way to 40/80 =
        // 0.5: 0.025 + 0.475 × 0.02 = 0.0345.
        assertEquals(0.025f + 0.475f * 0.02f, screen.position, 1e-6);
        // Progress goes back to 2 after 22 ticks. The next 857 ticks are 77 steps plus 10 ticks,
        // reaching step 79 one tick short of 80 × 11, so one more tick completes the craft.
        be.cookingProgress = 2;
        tick(be, 857);
        assertTrue(be.m_8020_(3).m_41619_());
        // f_61443_ is already true in the middle of a craft.
        assertTrue(be.m_58900_().m_61143_(BlockStateProperties.f_61443_));
        tick(be, 1);
        assertSame(stack("brass_ingot", 1).m_41720_(), be.m_8020_(3).m_41720_());
        // One copper ingot of two was used and three brass came out.
        assertEquals(List.of(1, 3), List.of(be.m_8020_(0).m_41613_(), be.m_8020_(3).m_41613_()));
        // With a receptacle below, the next 880 ticks run a second craft from the remaining
        // inputs. Both batches, 3 + 3, end up in receptacle slot 0, be.m_7983_() holds, and
        // f_61443_ is false again.
        level.m_7731_(F.m_7495_(), block("alloy_receptacle").m_49966_(), 3);
        tick(be, 880);
        AlloyReceptacleTileEntity rec = (AlloyReceptacleTileEntity) level.m_7702_(F.m_7495_());
        assertEquals(6, rec.m_8020_(0).m_41613_());
        assertTrue(be.m_7983_());
        assertFalse(be.m_58900_().m_61143_(BlockStateProperties.f_61443_));
    }

    /**
     * Sets state at pos, asks be for validity, then restores the old state so checks don't carry
     * over. Any change isValidMultiblock makes to cookingTotalTime or the forge's state is not
     * undone.
     */
    boolean with(BlockPos pos, BlockState state, AlloyForgeTileEntity be) {
        BlockState old = level.m_8055_(pos);
        level.m_7731_(pos, state, 3);
        boolean valid = be.isValidMultiblock();
        level.m_7731_(pos, old, 3);
        return valid;
    }

    /** Multiblock: each frame layer, heat source, floor, ceiling; soul fire and config heat; red message. */
    @Test
    void multiblockRules() {
        AlloyForgeTileEntity be = build(level, block("bronzite_block"));
        BlockState stone = Blocks.f_50069_.m_49966_(), fish = block("fish_fossil").m_49966_();
        BlockPos heat = F.m_7918_(0, 0, 1);
        // Stone in a side frame block, a top-row frame block, the middle of the z = 2 face, the
        // heat slot, or either block above or below the heat breaks the structure; p.toString()
        // names the failing case.
        for (BlockPos p : List.of(F.m_7918_(1, 0, 0), F.m_7918_(-1, 1, 1), F.m_7918_(0, 0, 2), heat, heat.m_7494_(), heat.m_7495_()))
            assertFalse(with(p, stone, be), p.toString());
        assertFalse(with(heat, Blocks.f_50016_.m_49966_(), be));
        // Below the heat, Blocks.f_50134_ and f_50135_ are accepted in place of bronzite; above
        // it, fish_fossil is accepted, but not with f_61362_ set.
        assertTrue(with(heat.m_7495_(), Blocks.f_50134_.m_49966_(), be));
        assertTrue(with(heat.m_7495_(), Blocks.f_50135_.m_49966_(), be));
        assertTrue(with(heat.m_7494_(), fish, be));
        assertFalse(with(heat.m_7494_(), fish.m_61124_(BlockStateProperties.f_61362_, true), be));
        assertTrue(with(heat, Blocks.f_50568_.m_49966_(), be));
        // Still 100 after with() restored the old heat, since nothing ran isValidMultiblock again.
        assertEquals(100, be.cookingTotalTime);
        // Each heat block sets its own time. f_50084_ gives 50 and sets SOUL_FORGE in the forge's
        // state; f_49991_ gives 80 and clears it.
        level.m_7731_(heat, Blocks.f_50084_.m_49966_(), 3);
        assertTrue(be.isValidMultiblock());
        assertEquals(50, be.cookingTotalTime);
        assertTrue(level.m_8055_(F).m_61143_(AlloyForge.SOUL_FORGE));
        level.m_7731_(heat, Blocks.f_49991_.m_49966_(), 3);
        assertTrue(be.isValidMultiblock());
        assertEquals(80, be.cookingTotalTime);
        assertFalse(level.m_8055_(F).m_61143_(AlloyForge.SOUL_FORGE));
        // With a frame corner replaced, use() opens no menu and sends exactly one message.
        level.m_7731_(F.m_7918_(1, 1, 2), stone, 3);
        use();
        assertNull(player.f_36096_);
        assertEquals(List.of(AlloyForge.invalidMultiblockMessage), player.messages());
    }

    /** Recipes: exact ingredient counts, a full or foreign result slot, spill-over across receptacle slots, STEEL from coal over soul fire. */
    @Test
    void recipeMatching() {
        AlloyForgeTileEntity be = build(level, block("bronzite_block"));
        // These inputs start no cooking: after 880 ticks, a full brass time, progress is still 0
        // and nothing was taken.
        fill(be, "nickel_ingot", "nickel_ingot", "titanium_ingot");
        tick(be, 880);
        assertEquals(List.of(0, 2, 0), List.of(be.cookingProgress, be.m_8020_(2).m_41613_(), be.m_8020_(3).m_41613_()));
        // Bronze in the result slot blocks the copper-and-zinc brass craft, so the inputs stay at
        // 2.
        fill(be, "copper_ingot", "copper_ingot", "zinc_ingot", "bronze_ingot");
        tick(be, 880);
        assertEquals(List.of(2, 2), List.of(be.m_8020_(2).m_41613_(), be.m_8020_(3).m_41613_()));
        // 62 brass already sit in the result slot, and 62 + 3 = 65 exceeds 64, so the craft does
        // not start.
        fill(be, "copper_ingot", "copper_ingot", "zinc_ingot", "brass_ingot");
        be.m_8020_(3).m_41764_(62);
        tick(be, 880);
        assertEquals(List.of(0, 2, 62), List.of(be.cookingProgress, be.m_8020_(2).m_41613_(), be.m_8020_(3).m_41613_()));
        level.m_7731_(F.m_7495_(), block("alloy_receptacle").m_49966_(), 3);
        AlloyReceptacleTileEntity rec = (AlloyReceptacleTileEntity) level.m_7702_(F.m_7495_());
        // items.set returns the 62-brass stack it replaces, which goes into receptacle slot 0 and
        // leaves the forge's result slot empty.
        rec.m_6836_(0, be.items.set(3, ItemStack.f_41583_));
        rec.m_6836_(1, stack("bronze_ingot", 1));
        // The craft's 3 brass fill slot 0 from 62 to 64, pass over the bronze in slot 1 and put
        // the last ingot in slot 2.
        tick(be, 880);
        assertEquals(List.of(64, 1, 1), List.of(rec.m_8020_(0).m_41613_(), rec.m_8020_(1).m_41613_(), rec.m_8020_(2).m_41613_()));
        assertSame(rec.m_8020_(0).m_41720_(), rec.m_8020_(2).m_41720_());
        assertTrue(be.m_8020_(3).m_41619_());

        // Blocks.f_50084_ as heat gives 50 steps, and 50 × 11 = 550 ticks. After 549 ticks the
        // receptacle is still empty; the 550th tick takes one of each input and puts one steel
        // ingot straight into it.
        ServerLevel soul = new ServerLevel();
        AlloyForgeTileEntity steel = build(soul, block("alloy_receptacle"));
        soul.m_7731_(F.m_7918_(0, 0, 1), Blocks.f_50084_.m_49966_(), 3);
        steel.m_6836_(0, new ItemStack(Items.f_42413_, 2));
        steel.m_6836_(1, new ItemStack(Items.f_42416_, 2));
        tick(steel, 549);
        AlloyReceptacleTileEntity out = (AlloyReceptacleTileEntity) soul.m_7702_(F.m_7495_());
        assertTrue(out.m_7983_());
        tick(steel, 1);
        assertEquals(List.of(1, 1, 1), List.of(steel.m_8020_(0).m_41613_(), steel.m_8020_(1).m_41613_(), out.m_8020_(0).m_41613_()));
        assertSame(stack("steel_ingot", 1).m_41720_(), out.m_8020_(0).m_41720_());
    }

    /** Menu: shift-click moves an ingot into the inputs and a non-ingredient nowhere; an empty stack clears an input. */
    @Test
    void menuShiftClick() {
        AlloyForgeTileEntity be = build(level, block("bronzite_block"));
        use();
        // The assertions show menu index 4 is backed by inventory slot 9 and index 5 by slot 10.
        player.m_150109_().m_6836_(9, stack("zinc_ingot", 5));
        player.m_150109_().m_6836_(10, stack("bronzite_block", 5));
        // Zinc moves whole into input slot 0. bronzite_block, not an ingredient, stays put, and
        // input slot 1 remains empty.
        player.f_36096_.m_7648_(player, 4);
        player.f_36096_.m_7648_(player, 5);
        assertEquals(5, be.m_8020_(0).m_41613_());
        assertTrue(player.m_150109_().m_8020_(9).m_41619_());
        assertEquals(5, player.m_150109_().m_8020_(10).m_41613_());
        assertTrue(be.m_8020_(1).m_41619_());
        // Menu slot 0 writes through to forge slot 0, so setting it empty clears that input.
        player.f_36096_.f_38839_.get(0).m_269060_(ItemStack.f_41583_);
        assertTrue(be.m_8020_(0).m_41619_());
    }
}
