/*
 * Covers thrown weapons: shurikens, the spear and the starfish. It checks throwing, hits,
 * tag-stored counts, refunds, enchantments, repair items and renderers. Each throw goes through
 * release, which calls the item's release method and counts the new entities in the level. hit
 * calls the projectile's hit handler directly on a fresh target, and tick advances an entity,
 * optionally after pinning it still inside a stone block. Shuriken counts live in the stack's
 * ShurikenCount tag, and the stack helper sets that tag unless given a negative count.
 */
package com.brisanix.minersminerals.extras;

import static net.minecraft.world.entity.EquipmentSlot.*;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.*;

import org.joml.Matrix4f;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import com.brisanix.ezmodlib.EzModLib;
import com.brisanix.minersminerals.Main;
import com.brisanix.minersminerals.extras.shuriken.ShurikenEntity;
import com.brisanix.minersminerals.extras.spear.SpearEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Launcher;

class ThrownWeaponsTest {
    @TempDir
    static Path dir;

    @BeforeAll
    static void load() throws Exception {
        Launcher.load(Dist.CLIENT, Set.of(), dir.resolve("out"), dir.resolve("config"));
    }

    static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("minersminerals", id));
    }

    static ItemStack stack(String id, int count, Enchantment... enchantments) {
        ItemStack stack = new ItemStack(item(id));
        // A negative count leaves the tag off entirely, for the untagged case.
        if (count >= 0) {
            stack.m_41784_().m_128405_("ShurikenCount", count);
        }
        // Every enchantment passed in is applied at level 1.
        Arrays.stream(enchantments).forEach(e -> stack.m_41663_(e, 1));
        return stack;
    }

    static int count(ItemStack stack) {
        return stack.m_41783_().m_128451_("ShurikenCount");
    }

    static ServerPlayer player(ItemStack held) {
        ServerLevel level = new ServerLevel();
        ServerPlayer p = new ServerPlayer(level, "owner");
        level.m_7967_(p);
        p.m_8061_(MAINHAND, held);
        return p;
    }

    static <T> List<T> all(Level level, Class<T> type) {
        return level.entities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    static <T> T last(Level level, Class<T> type) {
        // Takes the newest matching entity, which is the one the last release spawned.
        return all(level, type).get(all(level, type).size() - 1);
    }

    static int release(ItemStack stack, Player p, int timeLeft) {
        // The return value is the number of entities the release added. It is 0 when nothing was
        // thrown, or when the player was launched instead.
        int before = p.m_9236_().entities().size();
        stack.m_41720_().m_5551_(stack, p.m_9236_(), p, timeLeft);
        return p.m_9236_().entities().size() - before;
    }

    static ServerPlayer hit(Entity projectile) throws Exception {
        ServerPlayer target = new ServerPlayer((ServerLevel) projectile.m_9236_(), "target");
        // The hit handler m_5790_ is looked up by reflection on the projectile's own class and
        // called with a new target. This runs the hit logic without any flight.
        ObfuscationReflectionHelper.findMethod(projectile.getClass(), "m_5790_", EntityHitResult.class).invoke(projectile, new EntityHitResult(target));
        return target;
    }

    static void tick(Entity e, int ticks, boolean stuck) {
        if (stuck) {
            // A stuck projectile is placed inside a stone block with zero velocity, so the ticks
            // count as time spent lodged.
            e.m_9236_().m_7731_(new BlockPos(9, 9, 9), Blocks.f_50069_.m_49966_(), 3);
            e.m_6034_(9.5, 9.5, 9.5);
            e.m_20256_(Vec3.f_82478_);
        }
        // Ticking stops early once the entity is removed, so a refund or expiry inside the loop
        // ends it.
        for (int i = 0; i < ticks && !e.m_213877_(); i++) {
            e.m_8119_();
        }
    }

    static void render(EntityType<?> type, Entity e) {
        var renderer = (EntityRenderer<Entity>) EntityRenderersEvent.entityRenderers.get(type).m_174009_(new EntityRendererProvider.Context());
        PoseStack poses = new PoseStack();
        // Rendering twice into one PoseStack and then expecting the identity matrix shows that
        // every render pops each pose it pushes.
        renderer.m_7392_(e, 0F, 0F, poses, t -> null, 0);
        renderer.m_7392_(e, 0F, 0F, poses, t -> null, 0);
        assertEquals(new Matrix4f(), poses.m_85850_().m_252922_());
    }

    /** A release spends one; a hit deals tier + 1 and tryEffect; touch and expiry refund the owner; a stack broken by the throw; a non-shuriken stack hits for 3.5. */
    @Test
    void shurikenThrowHitAndRefund() throws Exception {
        ItemStack s = stack("uranium_shuriken", 5);
        ServerPlayer p = player(s);
        // One throw spawns one entity and lowers the count from 5 to 4.
        assertEquals(List.of(1, 4), List.of(release(s, p, 0), count(s)));
        ShurikenEntity e = last(p.m_9236_(), ShurikenEntity.class);
        ServerPlayer target = hit(e);
        // The uranium shuriken's hit takes health from 20 to 16.8 and leaves the uranium effect.
        assertEquals(20F - 3.2F, target.m_21223_(), 1e-4);
        assertTrue(target.m_21023_(MobEffects.f_19614_));
        tick(e, 10, true);
        // After lying stuck, touching the owner gives the shuriken back: the count goes back to 5
        // and the entity is removed.
        e.m_6123_(p);
        assertEquals(List.of(5, true), List.of(count(s), e.m_213877_()));
        release(s, p, 0);
        e = last(p.m_9236_(), ShurikenEntity.class);
        // 700 ticks stuck reaches expiry, which also refunds the owner and removes the entity.
        tick(e, 700, true);
        assertEquals(List.of(5, true), List.of(count(s), e.m_213877_()));
        // This leaves the stack one use from breaking. The next throw empties it, and the thrown
        // entity still carries the uranium item.
        s.m_41721_(s.m_41776_() - 1);
        release(s, p, 0);
        assertTrue(s.m_41619_());
        assertSame(item("uranium_shuriken"), last(p.m_9236_(), ShurikenEntity.class).getItemStack().m_41720_());
        // A shuriken entity made without a shuriken stack still hits, taking health from 20 to
        // 16.5.
        e = new ShurikenEntity(Main.SHURIKEN_ENTITY.get(), p.m_9236_());
        e.m_5602_(p);
        assertEquals(20F - 3.5F, hit(e).m_21223_(), 1e-4);
    }

    /** Branches: count 0, no tag (saved from 16), multishot min(count, 3), creative spends none and throws at 0, no refund above 16. */
    @Test
    void shurikenCountBranches() {
        ItemStack full = stack("tin_shuriken", 16), none = stack("copper_shuriken", 0), untagged = stack("copper_shuriken", -1);
        ItemStack many = stack("copper_shuriken", 16, f_44959_), two = stack("copper_shuriken", 2, f_44959_);
        ServerPlayer p = player(full);
        // Count 0 throws nothing. With no tag the stack counts as 16, so one throw leaves 15.
        assertEquals(List.of(0, 1, 15), List.of(release(none, p, 0), release(untagged, p, 0), count(untagged)));
        // Multishot throws min(count, 3) at once: 16 gives 3 and leaves 13, while 2 gives 2 and
        // leaves 0.
        assertEquals(List.of(3, 13, 2, 0), List.of(release(many, p, 0), count(many), release(two, p, 0), count(two)));
        release(full, p, 0);
        ShurikenEntity back = last(p.m_9236_(), ShurikenEntity.class);
        // Resetting the count to 16 before the touch checks that no refund raises it above 16.
        full.m_41783_().m_128405_("ShurikenCount", 16);
        tick(back, 10, true);
        back.m_6123_(p);
        assertEquals(16, count(full));
        p.m_150110_().f_35937_ = true;
        // In the creative case a count of 0 still throws one and stays 0. Multishot at 0 throws
        // one, not three.
        assertEquals(List.of(1, 0, 1), List.of(release(none, p, 0), count(none), release(stack("copper_shuriken", 0, f_44959_), p, 0)));
    }

    /** ELECTRUM's 1-in-20 lightning, channeling in storms, loyalty; table, repair, renderer. */
    @Test
    void shurikenLightningLoyaltyAndRules() throws Exception {
        ServerPlayer p = player(ItemStack.f_41583_);
        Level level = p.m_9236_();
        int seed = 0;
        // Finds the first seed whose first nextInt(20) on java.util.Random is 1, to seed the
        // library's random source to that value.
        while (new Random(seed).nextInt(20) != 1) {
            seed++;
        }
        for (String mineral : List.of("electrum", "copper")) {
            EzModLib.rand.setSeed(seed);
            release(stack(mineral + "_shuriken", 5), p, 0);
            hit(last(level, ShurikenEntity.class));
            // The bolt count adds up across the loop: electrum makes the one bolt and copper, with
            // the same seed, adds none.
            assertEquals(1, all(level, LightningBolt.class).size());
        }
        level.m_46707_(1F);
        release(stack("copper_shuriken", 5, f_44958_), p, 0);
        hit(last(level, ShurikenEntity.class));
        // In a storm, channeling gives copper a bolt, bringing the total to 2.
        assertEquals(2, all(level, LightningBolt.class).size());

        ItemStack loyal = stack("copper_shuriken", 5, f_44955_);
        release(loyal, p, 0);
        ShurikenEntity e = last(level, ShurikenEntity.class);
        // The loyal shuriken is set 10 blocks out along z, hit, and ticked freely without being
        // pinned.
        e.m_6034_(0, 1, 10);
        hit(e);
        tick(e, 20, false);
        // After 20 free ticks the loyal shuriken has come back more than a block toward the owner.
        assertTrue(e.m_20189_() < 9);

        Item copper = item("copper_shuriken");
        // The copper shuriken takes multishot but not riptide at the table. It is repaired by the
        // copper ingot, not the vanilla item.
        assertEquals(List.of(true, false, true, false), List.of(copper.canApplyAtEnchantingTable(loyal, f_44959_),
                copper.canApplyAtEnchantingTable(loyal, f_44957_), copper.m_6832_(loyal, new ItemStack(item("copper_ingot"))),
                copper.m_6832_(loyal, new ItemStack(Items.f_42416_))));
        render(Main.SHURIKEN_ENTITY.get(), e);
        assertEquals(1, loyal.m_41785_().size());
    }

    /** Thrown at 10 ticks (not 9), kept in creative, hit tier + 3, riptide, prismarine, renderer. */
    @Test
    void spear() throws Exception {
        Item spear = item("copper_spear");
        ItemStack s = new ItemStack(spear), kept = new ItemStack(spear), prismarine = new ItemStack(item("prismarine_spear"));
        ServerPlayer p = player(s);
        Level level = p.m_9236_();
        // A release at timeLeft 72000 - 9 throws nothing; at 72000 - 10 it throws one spear and
        // empties the hand.
        assertEquals(List.of(0, 1, true), List.of(release(s, p, 72000 - 9), release(s, p, 72000 - 10), p.m_21205_().m_41619_()));
        // A copper spear hit takes health from 20 to 15.5.
        assertEquals(20F - 4.5F, hit(last(level, SpearEntity.class)).m_21223_(), 1e-4);
        p.m_150110_().f_35937_ = true;
        p.m_8061_(MAINHAND, kept);
        assertEquals(1, release(kept, p, 0));
        // In the creative case the same stack object stays in hand after the throw.
        assertSame(kept, p.m_21205_());
        level.m_7731_(p.m_20183_(), Blocks.f_49990_.m_49966_(), 3);
        // Riptide in water launches the player instead of throwing: no entity, z velocity 1.5, and
        // m_21209_ reads true.
        assertEquals(0, release(stack("copper_spear", -1, f_44957_), p, 0));
        assertEquals(1.5, p.m_20184_().f_82481_, 1e-4);
        assertTrue(p.m_21209_());
        // Only the prismarine spear takes riptide at the enchanting table; the copper spear does
        // not.
        assertTrue(prismarine.m_41720_().canApplyAtEnchantingTable(prismarine, f_44957_));
        assertFalse(spear.canApplyAtEnchantingTable(s, f_44957_));
        SpearEntity thrown = new SpearEntity(level, p, stack("copper_spear", -1, f_44955_));
        render(Main.SPEAR_ENTITY.get(), thrown);
        assertEquals(2, thrown.getItemStack().m_41785_().size());
    }

    /** The starfish places its block and spends one, else it is thrown like a shuriken. */
    @Test
    void starfish() {
        Item starfish = item("starfish_shuriken");
        ItemStack placed = new ItemStack(starfish), thrown = new ItemStack(starfish);
        ServerPlayer p = player(placed);
        Level level = p.m_9236_();
        BlockPos stone = new BlockPos(0, 0, 0);
        level.m_7731_(stone, Blocks.f_50069_.m_49966_(), 3);
        BlockHitResult top = new BlockHitResult(Vec3.f_82478_, Direction.UP, stone, false);
        starfish.m_6225_(new UseOnContext(p, InteractionHand.MAIN_HAND, top));
        assertSame(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minersminerals", "starfish")), level.m_8055_(stone.m_7494_()).m_60734_());
        assertTrue(placed.m_41619_());
        p.m_8061_(MAINHAND, thrown);
        // The block above the stone is already taken by the first starfish, so a second placement
        // there returns FAIL.
        assertEquals(InteractionResult.FAIL, starfish.m_6225_(new UseOnContext(p, InteractionHand.MAIN_HAND, top)));
        ((StarfishItem) starfish).m_7203_(level, p, InteractionHand.MAIN_HAND);
        // After the use call, release throws the starfish as a shuriken entity that carries the
        // starfish item.
        assertEquals(1, release(thrown, p, 0));
        assertSame(starfish, last(level, ShurikenEntity.class).getItemStack().m_41720_());
    }
}
