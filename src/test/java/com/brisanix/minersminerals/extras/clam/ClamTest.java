/*
 * Places two clams from one stack, on top of and east of a stone block. The top clam is then
 * followed through opening, a sneaking swap of the held item, persistence, rendering and breaking.
 * The test also checks the collision shapes of the closed clam and of the open clam in four
 * facings. load registers everything once and keeps the block in clam; stack and hit build the
 * item stacks and hit results the calls need.
 */
package com.brisanix.minersminerals.extras.clam;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.*;

import org.joml.Matrix4f;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import com.brisanix.minersminerals.extras.Extras;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Launcher;

class ClamTest {
    @TempDir
    static Path dir;
    static Clam clam;

    @BeforeAll
    static void load() throws Exception {
        Launcher.load(Dist.CLIENT, Set.of(), dir.resolve("out"), dir.resolve("config"));
        clam = (Clam) ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minersminerals", "clam"));
    }

    static ItemStack stack(String id, int count) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minersminerals", id)), count);
    }

    static BlockHitResult hit(Direction face, BlockPos pos) {
        return new BlockHitResult(Vec3.f_82478_, face, pos, false);
    }

    /** Facing, waterlogging, opening, sneak swap (not closed), save/load, update tag, renderer, shapes, drop. */
    @Test
    void clamInPlay() {
        ServerLevel level = new ServerLevel();
        ServerPlayer p = new ServerPlayer(level, "p");
        BlockPos stone = new BlockPos(0, 0, 0), up = stone.m_7494_(), east = stone.m_121945_(Direction.EAST);
        level.m_7731_(stone, Blocks.f_50069_.m_49966_(), 3);
        // Blocks.f_49990_ set at up before placement makes the top clam's f_57517_ true, while the
        // east clam, placed where nothing was set, has it false.
        level.m_7731_(up, Blocks.f_49990_.m_49966_(), 3);
        ItemStack clams = stack("clam", 2);
        p.m_8061_(EquipmentSlot.MAINHAND, clams);
        // One use per face of stone: UP fills up and EAST fills east, both from the same two-item
        // stack.
        for (Direction face : List.of(Direction.UP, Direction.EAST)) {
            clams.m_41720_().m_6225_(new UseOnContext(p, InteractionHand.MAIN_HAND, hit(face, stone)));
        }
        BlockState top = level.m_8055_(up), side = level.m_8055_(east);
        assertEquals(List.of(Direction.NORTH, true, false, Direction.EAST, false), List.of(top.m_61143_(Clam.f_54117_),
                top.m_61143_(Clam.f_57517_), top.m_61143_(Clam.f_57514_), side.m_61143_(Clam.f_54117_), side.m_61143_(Clam.f_57517_)));

        // Use opens the top clam; the sneaking swaps below need it open.
        clam.m_6227_(top, level, up, p, InteractionHand.MAIN_HAND, hit(Direction.UP, up));
        // loaded and client start from top, the state before opening, and get their contents only
        // from te's tags below.
        ClamTileEntity te = (ClamTileEntity) level.m_7702_(up), loaded = new ClamTileEntity(up, top), client = new ClamTileEntity(up, top);
        ItemStack ingot = stack("copper_ingot", 3), nugget = stack("copper_nugget", 1);
        // While sneaking, m_6256_ puts the held stack itself into slot 0 and hands back what was
        // there, so the second swap returns the ingot to the hand.
        p.m_20260_(true);
        p.m_8061_(EquipmentSlot.MAINHAND, ingot);
        clam.m_6256_(level.m_8055_(up), level, up, p);
        assertSame(ingot, te.m_8020_(0));
        p.m_8061_(EquipmentSlot.MAINHAND, nugget);
        clam.m_6256_(level.m_8055_(up), level, up, p);
        assertSame(nugget, te.m_8020_(0));
        assertSame(ingot, p.m_21205_());

        // ItemStack has no value equality, so the nugget is compared through serializeNBT in both
        // the saved tag and the update tag.
        loaded.m_142466_(te.m_187482_());
        client.handleUpdateTag(te.m_5995_());
        assertEquals(List.of(nugget.serializeNBT(), nugget.serializeNBT()), List.of(loaded.m_8020_(0).serializeNBT(), client.m_8020_(0).serializeNBT()));
        PoseStack poses = new PoseStack();
        ((BlockEntityRenderer<ClamTileEntity>) EntityRenderersEvent.blockEntityRenderers.get(Extras.clamTileEntity.get())
                .m_173570_(new BlockEntityRendererProvider.Context())).m_6922_(te, 0F, poses, type -> null, 0, 0);
        // The matrix read from poses must still equal a fresh Matrix4f (identity), so rendering
        // leaves the pose stack as it found it.
        assertEquals(new Matrix4f(), poses.m_85850_().m_252922_());

        // A second use closes the clam; a sneaking attack on it then leaves the nugget in place.
        clam.m_6227_(level.m_8055_(up), level, up, p, InteractionHand.MAIN_HAND, hit(Direction.UP, up));
        clam.m_6256_(level.m_8055_(up), level, up, p);
        assertSame(nugget, te.m_8020_(0));

        // Closed shape: one slab 0.1875 (3/16) high over the whole block.
        AABB slab = new AABB(0, 0, 0, 1, 0.1875, 1);
        assertEquals(List.of(slab), clam.m_5940_(clam.m_49966_(), level, up, CollisionContext.m_82749_()).m_83299_());
        // Per facing, three boxes in sixteenths, six numbers each as minX minY minZ maxX maxY
        // maxZ. For example, WEST's first box 10 0 0 14 6 16 becomes 0.625, 0, 0 to 0.875, 0.375,
        // 1. The open shape must be exactly these boxes plus the base slab, compared as sets so
        // box order does not matter.
        Map.of(Direction.WEST, "10 0 0 14 6 16 7 6 0 10 8 16 4 8 0 7 10 16", Direction.EAST, "2 0 0 6 6 16 6 6 0 9 8 16 9 8 0 12 10 16",
                Direction.NORTH, "0 0 10 16 6 14 0 6 7 16 8 10 0 8 4 16 10 7", Direction.SOUTH, "0 0 2 16 6 6 0 6 6 16 8 9 0 8 9 16 10 12")
                .forEach((d, sixteenths) -> {
                    double[] v = Arrays.stream(sixteenths.split(" ")).mapToDouble(n -> Double.parseDouble(n) / 16).toArray();
                    Set<AABB> boxes = new HashSet<>(List.of(slab));
                    for (int i = 0; i < v.length; i += 6) {
                        boxes.add(new AABB(v[i], v[i + 1], v[i + 2], v[i + 3], v[i + 4], v[i + 5]));
                    }
                    VoxelShape open = clam.m_5940_(clam.m_49966_().m_61124_(Clam.f_57514_, true).m_61124_(Clam.f_54117_, d), level, up, CollisionContext.m_82749_());
                    assertEquals(boxes, new HashSet<>(open.m_83299_()), d.toString());
                });

        // Removing the clam drops the nugget it held as the level's first entity.
        level.m_7731_(up, Blocks.f_50016_.m_49966_(), 3);
        assertSame(stack("copper_nugget", 1).m_41720_(), ((ItemEntity) level.entities().get(0)).m_32055_().m_41720_());
    }
}
