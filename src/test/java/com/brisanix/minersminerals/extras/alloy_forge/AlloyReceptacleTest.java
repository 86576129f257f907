/*
 * Places a named receptacle from its item and checks that the name survives a save and load.
 * Opening it fails with the forge's message until build puts a forge structure on top. The test
 * then drives the receptacle's menu, comparator output, screen title and drops on removal. F,
 * block, stack and build come from AlloyForgeTest through the static import. The mod is loaded
 * once with an empty cfg folder, so no heat-source file exists here.
 */
package com.brisanix.minersminerals.extras.alloy_forge;

import static com.brisanix.minersminerals.extras.alloy_forge.AlloyForgeTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import standin.Launcher;

class AlloyReceptacleTest {
    @TempDir static Path dir;

    @BeforeAll static void load() throws Exception {
        Launcher.load(Dist.CLIENT, Set.of(), dir.resolve("out"), dir.resolve("cfg"));
    }

    /** A named receptacle keeps its name through save and load, opens only under a valid forge, shift-clicks both ways, signals comparators, drops its contents, renders. */
    @Test
    void receptacle() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level, "p");
        // F.m_7495_() is where build puts its bottom block, so the receptacle ends up under the
        // forge.
        BlockPos pos = F.m_7495_();
        Block block = block("alloy_receptacle");
        // The named item goes in inventory slot 0, which m_21120_(MAIN_HAND) returns on the next
        // line.
        player.m_150109_().m_6836_(0, stack("alloy_receptacle", 1).m_41714_(Component.m_237113_("Bin")));
        player.m_21120_(InteractionHand.MAIN_HAND).m_41720_()
                .m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, pos, false)));
        AlloyReceptacleTileEntity rec = (AlloyReceptacleTileEntity) level.m_7702_(pos);
        AlloyReceptacleTileEntity loaded = new AlloyReceptacleTileEntity(pos, level.m_8055_(pos));
        loaded.m_142466_(rec.m_187482_());
        assertEquals(List.of("Bin", "Bin"), List.of(rec.m_5446_().getString(), loaded.m_5446_().getString()));
        block.m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null);
        assertNull(player.f_36096_);
        assertEquals(List.of(AlloyForge.invalidMultiblockMessage), player.messages());
        // The receptacle is passed as build's bottom block; rec is still the container behind the
        // menu, as the slot check below confirms.
        build(level, block);
        block.m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null);
        AlloyReceptacleMenu menu = (AlloyReceptacleMenu) player.f_36096_;
        // The 45 menu slots are the receptacle's 9, indices 0–8, followed by the player inventory
        // from index 9.
        assertEquals(List.of(45, 9), List.of(menu.f_38839_.size(), rec.m_6643_()));
        assertSame(rec, menu.f_38839_.get(8).f_40218_);
        assertSame(player.m_150109_(), menu.f_38839_.get(9).f_40218_);
        // The comparator reads 0 while the receptacle is empty, and 2 with one full stack of 64 in
        // one of nine slots.
        assertEquals(0, block.m_6782_(level.m_8055_(pos), level, pos));
        player.m_150109_().m_6836_(9, stack("brass_ingot", 64));
        menu.m_7648_(player, 9);
        assertEquals(64, rec.m_8020_(0).m_41613_());
        assertEquals(2, block.m_6782_(level.m_8055_(pos), level, pos));
        // Moving receptacle slot 0 back sends the whole stack to inventory slot 8.
        menu.m_7648_(player, 0);
        assertEquals(64, player.m_150109_().m_8020_(8).m_41613_());
        assertTrue(rec.m_7983_());
        AlloyReceptacleScreen screen = new AlloyReceptacleScreen(menu, player.m_150109_(), rec.m_5446_());
        screen.m_6575_(Minecraft.m_91087_(), 400, 300);
        int[] titleX = new int[1];
        // Records x only for the draw call that passes the very title object, compared by
        // identity; any other text leaves titleX unchanged.
        screen.m_88315_(new GuiGraphics() {
            public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
                return titleX[0] = text == rec.m_5446_() ? x : titleX[0];
            }
        }, 0, 0, 0);
        assertEquals((176 - 18) / 2, titleX[0]);
        rec.m_6836_(4, stack("brass_ingot", 7));
        // Replacing the block with Blocks.f_50016_ must spill the contents: one item entity
        // holding the 7 brass from slot 4.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        ItemStack dropped = ((ItemEntity) level.entities().get(0)).m_32055_();
        assertEquals(List.of(1, 7), List.of(level.entities().size(), dropped.m_41613_()));
        assertSame(stack("brass_ingot", 1).m_41720_(), dropped.m_41720_());
    }
}
