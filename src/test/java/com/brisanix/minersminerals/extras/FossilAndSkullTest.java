/*
 * Covers the extra blocks and items. Fossils are checked for waterlogging, facing and rotated hit
 * boxes, the dinosaur footprint for its speed effect and message, and the T-rex skull for carrying
 * its tag from item to block to dropped item. The skull is also worn and drawn by both its block
 * and item renderers. Further tests cover dragon-scale armour, the script opal and swordfish
 * tiers, and great-sword reach and hit effects during play. player() makes a fresh level with
 * stone at O for each use, and place() uses a stack on that block from the main hand.
 */
package com.brisanix.minersminerals.extras;

import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import com.brisanix.minersminerals.extras.trex.*;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Launcher;

class FossilAndSkullTest {
    @TempDir
    static Path dir;
    /**
     * O is the stone block placement clicks on. UP and EAST are where a click on its top or east
     * face puts the new block.
     */
    static final BlockPos O = new BlockPos(0, 0, 0), UP = O.m_7494_(), EAST = O.m_121945_(Direction.EAST);

    @BeforeAll
    static void load() throws Exception {
        Launcher.load(Dist.CLIENT, Set.of(), dir.resolve("out"), dir.resolve("config"));
    }

    static ItemStack stack(String id) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minersminerals", id)));
    }

    static ServerPlayer player() {
        ServerLevel level = new ServerLevel();
        // The stone at O is the block every place() call clicks on.
        level.m_7731_(O, Blocks.f_50069_.m_49966_(), 3);
        return new ServerPlayer(level, "p");
    }

    static void place(ServerPlayer p, ItemStack stack, Direction face) {
        p.m_8061_(MAINHAND, stack);
        // The stack goes into the main hand first, because the use context reads the item from the
        // hand it names.
        stack.m_41720_().m_6225_(new UseOnContext(p, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, face, O, false)));
    }

    static double wear(ServerPlayer p, EquipmentSlot slot, ItemStack stack, Attribute attribute) {
        p.m_8061_(slot, stack);
        // Equips the stack, then reads the player's total for the attribute. Earlier equipment
        // stays on, so readings build up across calls.
        return p.m_21133_(attribute);
    }

    /** Waterlogging, facing, boxes by axis; a footprint gives speed and tells players. */
    @Test
    void fossils() {
        ServerPlayer p = player();
        var level = p.m_9236_();
        // Water at UP before placement is what makes the placed fossil waterlogged.
        level.m_7731_(UP, Blocks.f_49990_.m_49966_(), 3);
        place(p, stack("basic_fossil"), Direction.UP);
        assertTrue(level.m_8055_(UP).m_61143_(BasicFossil.WATERLOGGED));
        assertSame(Fluids.f_76193_, level.m_6425_(UP).m_76152_());
        // The player is turned to 90 before placing, which is what leaves the fish fossil facing
        // EAST.
        p.m_146922_(90F);
        place(p, stack("fish_fossil"), Direction.EAST);
        BlockState fish = level.m_8055_(EAST);
        assertEquals(List.of(Direction.EAST, false), List.of(fish.m_61143_(HorizontalFossilBlock.FACING), fish.m_61143_(BasicFossil.WATERLOGGED)));
        // Facing EAST, the box spans x 0.125 to 0.875 and z 0.25 to 0.75, half a block high.
        assertEquals(List.of(new AABB(0.125, 0, 0.25, 0.875, 0.5, 0.75)), fish.m_60742_(level, EAST, CollisionContext.m_82749_()).m_83299_());
        // A clockwise quarter turn swaps the x and z spans of the box.
        assertEquals(List.of(new AABB(0.25, 0, 0.125, 0.75, 0.5, 0.875)),
                fish.m_60717_(Rotation.CLOCKWISE_90).m_60742_(level, EAST, CollisionContext.m_82749_()).m_83299_());

        Block footprint = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minersminerals", "dino_footprint"));
        // Stepping on the footprint gives the player its effect and sends a chat message.
        footprint.m_141947_(level, UP, footprint.m_49966_(), p);
        MobEffectInstance speed = p.m_21124_(MobEffects.f_19596_);
        // The effect instance reads 500 and 1 from its two getters.
        assertEquals(List.of(500, 1), List.of(speed.m_19557_(), speed.m_19564_()));
        // The message comes back as its translation key, so the check does not depend on a
        // language file.
        assertEquals("minersminerals.dinostepmessage", p.messages().get(0).getString());
    }

    /** Skull tag item to block, save/load, drop; a second placement does not nest. */
    @Test
    void trexSkullTagRoundTrip() {
        ServerPlayer p = player();
        ItemStack skulls = stack("trex_skull");
        // Two skulls, so one is left for the second placement.
        skulls.m_41764_(2);
        skulls.m_41663_(Enchantments.f_44965_, 3);
        // A copy of the tag taken before placing, to compare with later after the stack has been
        // used.
        CompoundTag original = skulls.m_41783_().m_6426_();
        place(p, skulls, Direction.UP);
        // The second skull goes down while the first is already placed. Its block entity must hold
        // the original tag, not one wrapped in the first block's saved data.
        place(p, skulls, Direction.EAST);
        assertEquals(original, ((TRexSkullTileEntity) p.m_9236_().m_7702_(EAST)).data);

        ServerLevel other = new ServerLevel();
        other.m_7731_(UP, Extras.trexSkull.get().m_49966_(), 3);
        // Moves the saved block-entity data into a skull in another level, testing save and load
        // together.
        other.m_7702_(UP).m_142466_(p.m_9236_().m_7702_(EAST).m_187482_());
        // Replacing the skull with air drops it. The first entity in the new level must be that
        // item, carrying the same tag.
        other.m_7731_(UP, Blocks.f_50016_.m_49966_(), 3);
        ItemStack dropped = ((ItemEntity) other.entities().get(0)).m_32055_();
        assertSame(stack("trex_skull").m_41720_(), dropped.m_41720_());
        assertEquals(original, dropped.m_41783_());
    }

    /** 6 armour on the head only, ender mask, helmet enchantments; both renderers run. */
    @Test
    void trexSkullWornAndRendered() {
        ServerPlayer p = player();
        ItemStack skull = stack("trex_skull");
        TRexSkullItem item = (TRexSkullItem) skull.m_41720_();
        // Worn on the head the skull gives 6 armour.
        assertEquals(6.0, wear(p, HEAD, skull, Attributes.f_22284_));
        p.m_8061_(HEAD, ItemStack.f_41583_);
        // The head is cleared first, so the main-hand reading of 0 comes from the skull alone.
        assertEquals(0.0, wear(p, MAINHAND, skull, Attributes.f_22284_));
        assertEquals(List.of(true, true, false), List.of(item.isEnderMask(skull, p, null),
                item.canApplyAtEnchantingTable(skull, Enchantments.f_44970_), item.canApplyAtEnchantingTable(skull, Enchantments.f_44980_)));

        skull.m_41663_(Enchantments.f_44965_, 1);
        TRexSkullTileEntity te = new TRexSkullTileEntity();
        te.data = skull.m_41783_();
        List<RenderType> types = new ArrayList<>();
        BlockEntityRenderer renderer = EntityRenderersEvent.blockEntityRenderers.get(Extras.trexTileEntity.get())
                .m_173570_(new BlockEntityRendererProvider.Context());
        // The buffer source records every RenderType the renderer asks for and returns null. Only
        // the requested types are checked.
        renderer.m_6922_(te, 0F, new PoseStack(), type -> types.add(type) ? null : null, 0, 0);
        assertTrue(types.contains(RenderType.m_110493_()));
        PoseStack poses = new PoseStack();
        item.initializeClient(ext -> ext.getCustomRenderer().m_108829_(skull, ItemDisplayContext.GUI, poses, type -> null, 0, 0));
        // The item renderer is reached through initializeClient's extension. It leaves an x
        // translation (JOML m30) of 0.42 on the GUI pose.
        assertEquals(0.42F, poses.m_85850_().m_252922_().m30(), 1e-6);
    }

    /** Dragon scale armour 6/10/8/4 and toughness; script opal and swordfish damage; repair items. */
    @Test
    void extraTiers() {
        ServerPlayer p = player();
        ItemStack helmet = stack("dragon_scale_helmet"), opal = stack("script_opal_sword"), fish = stack("swordfish"), netherite = new ItemStack(Items.f_42418_);
        Attribute a = Attributes.f_22284_;
        // Each wear call adds to the armour already on, so 6, 16, 24, 28 are running totals:
        // helmet 6, chestplate 10, leggings 8, boots 4. The last value is the toughness total of
        // the full set.
        assertArrayEquals(new double[] { 6, 16, 24, 28, 4 }, new double[] { wear(p, HEAD, helmet, a), wear(p, CHEST, stack("dragon_scale_chestplate"), a),
                wear(p, LEGS, stack("dragon_scale_leggings"), a), wear(p, FEET, stack("dragon_scale_boots"), a), p.m_21133_(Attributes.f_22285_) });
        assertTrue(helmet.m_41720_().m_6832_(helmet, stack("dragon_scale")));
        assertEquals(11.0, wear(p, MAINHAND, opal, Attributes.f_22281_));
        assertEquals(8.0, wear(p, MAINHAND, fish, Attributes.f_22281_));
        // The script opal accepts netherite but the swordfish does not. The swordfish is repaired
        // with the fish fossil or the starfish.
        assertEquals(List.of(true, false, true, true), List.of(opal.m_41720_().m_6832_(opal, netherite), fish.m_41720_().m_6832_(fish, netherite),
                fish.m_41720_().m_6832_(fish, stack("fish_fossil")), fish.m_41720_().m_6832_(fish, stack("starfish_shuriken"))));
    }

    /** In play: great sword reach in the main hand only; mineral weapon hits apply tryEffect. */
    @Test
    void mineralWeaponsInPlay() {
        ServerPlayer p = player(), target = player(), other = player();
        ItemStack great = stack("copper_greatsword"), magnetite = stack("magnetite_greatsword"), uranium = stack("uranium_spear");
        // The great sword in the main hand reads reach 4.0. In the off hand it reads 3.0, one
        // less, so the bonus holds only in the main hand.
        assertEquals(4.0, wear(p, MAINHAND, great, ForgeMod.ENTITY_REACH.get()));
        p.m_8061_(MAINHAND, ItemStack.f_41583_);
        assertEquals(3.0, wear(p, OFFHAND, great, ForgeMod.ENTITY_REACH.get()));
        magnetite.m_41720_().m_7579_(magnetite, target, p);
        uranium.m_41720_().m_7579_(uranium, target, p);
        great.m_41720_().m_7579_(great, other, p);
        assertTrue(target.m_21023_(MobEffects.f_19597_) && target.m_21023_(MobEffects.f_19614_));
        // Magnetite and uranium both strike one target and each leaves its effect. The copper
        // great sword leaves neither effect on another player.
        assertFalse(other.m_21023_(MobEffects.f_19597_) || other.m_21023_(MobEffects.f_19614_));
    }
}
