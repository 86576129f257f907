/*
 * A trident-like weapon item whose stats come from a Tier. The constructor builds a fixed set of
 * main-hand attribute modifiers from the tier, and melee hits apply the tier effect through
 * Main.tryEffect. When the player releases a charged use, the spear either spawns a SpearEntity
 * carrying the held stack or, with riptide, launches the player. Enchanting and repair rules also
 * go through the tier, and the prismarine spear follows different enchantment rules from the rest.
 */
package com.brisanix.minersminerals.extras.spear;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.brisanix.minersminerals.Main;

import java.util.Arrays;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.ForgeRegistries;

public class Spear extends TridentItem {
    /**
     * Whitelist that canApplyAtEnchantingTable checks for every spear except the prismarine one.
     */
    private static final List<Enchantment> enchants = Arrays.asList(Enchantments.f_44986_, Enchantments.f_44955_,
            Enchantments.f_44962_, Enchantments.f_44989_, Enchantments.f_44980_, Enchantments.f_44981_,
            Enchantments.f_44990_);
    /**
     * Compared with registry paths here and with the synced name in SpearEntity.m_6882_, so it
     * must equal the registered path exactly.
     */
    public static final String prismarine = "prismarine_spear";
    /**
     * Built once per instance and returned only for the main hand.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;
    public final Tier tier;

    public Spear(Tier mineral, Item.Properties properties) {
        super(properties);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Additive damage bonus is the tier's m_6631_ value plus 2; for example, a tier value of 3
        // gives +5.0.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier",
                mineral.m_6631_() + 2.0D, AttributeModifier.Operation.ADDITION));
        // Fixed -2.9 additive modifier that does not depend on the tier.
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", -2.9F,
                AttributeModifier.Operation.ADDITION));

        builder.put(ForgeMod.ENTITY_REACH.get(),
                new AttributeModifier(Main.ENTITY_REACH_UUID, "Weapon modifier", 1.0D,
                        AttributeModifier.Operation.ADDITION));

        // The map is immutable, so every m_7167_ call for the main hand returns this same map.
        this.defaultModifiers = builder.build();
        this.tier = mineral;
    }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Every other slot takes the parent's modifiers.
        return slot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(slot);
    }

    public boolean m_7579_(ItemStack itemStack, LivingEntity entityAttacked, LivingEntity attacker) {
        // The tier effect is applied on every melee hit, before the parent's handling.
        Main.tryEffect(tier, entityAttacked);
        return super.m_7579_(itemStack, entityAttacked, attacker);
    }

    public void m_5551_(ItemStack spearItemStack, Level world, LivingEntity playerEntity, int useTicks) {
        // Users that are not players get no throw and no launch.
        if (!(playerEntity instanceof Player player)) {
            return;
        }
        int chargeTicks = this.m_8105_(spearItemStack) - useTicks;
        // A release with fewer than 10 ticks of charge does nothing at all.
        if (chargeTicks >= 10) {
            int riptideLevel = EnchantmentHelper.m_44932_(spearItemStack);
            // Without riptide the spear always continues; with riptide it continues only when
            // player.m_20070_() is true.
            if (riptideLevel <= 0 || player.m_20070_()) {
                if (!world.f_46443_) {
                    // Costs one durability point on the server for both a throw and a riptide
                    // launch.
                    spearItemStack.m_41622_(1, player, p -> p.m_21190_(playerEntity.m_7655_()));
                    // Only a spear without riptide spawns an entity; a riptide spear stays in the
                    // hand.
                    if (riptideLevel == 0) {
                        SpearEntity spearEntity = new SpearEntity(world, player, spearItemStack);
                        // riptideLevel is always 0 here, so the speed is always 2.5.
                        spearEntity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F + riptideLevel * 0.5F, 1.0F);
                        // With f_35937_ set, the thrown copy gets CREATIVE_ONLY pickup, and the
                        // check below keeps the stack in the inventory.
                        if (player.m_150110_().f_35937_) {
                            spearEntity.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                        }
                        // The knockback level stored here is read back by reflection in
                        // SpearEntity.m_5790_ to push the target.
                        int knockbackLevel = EnchantmentHelper.m_44843_(Enchantments.f_44989_, spearItemStack);
                        if (knockbackLevel > 0) {
                            spearEntity.m_36735_(knockbackLevel);
                        }
                        if (EnchantmentHelper.m_44843_(Enchantments.f_44990_, spearItemStack) > 0) {
                            spearEntity.m_20254_(100);
                        }
                        world.m_7967_(spearEntity);
                        world.m_6269_((Player) null, spearEntity, SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0F, 1.0F);
                        if (!player.m_150110_().f_35937_) {
                            // Removes the same stack object that the entity was given.
                            player.m_150109_().m_36057_(spearItemStack);
                        }
                    }
                }
                // The usage stat is counted for both throws and riptide launches, on both sides.
                player.m_36246_(Stats.f_12982_.m_12902_(this));
                if (riptideLevel > 0) {
                    float yaw = player.m_146908_();
                    float pitch = player.m_146909_();
                    // Builds a direction vector from yaw and pitch in degrees; 0.017453292
                    // converts degrees to radians.
                    float x = -Mth.m_14031_(yaw * 0.017453292F) * Mth.m_14089_(pitch * 0.017453292F);
                    float y = -Mth.m_14031_(pitch * 0.017453292F);
                    float z = Mth.m_14089_(yaw * 0.017453292F) * Mth.m_14089_(pitch * 0.017453292F);
                    // The length is about 1, but dividing by it below makes the launch speed
                    // exactly equal to strength.
                    float length = Mth.m_14116_(x * x + y * y + z * z);
                    // Level 1 gives 1.5, level 2 gives 2.25, level 3 gives 3.0.
                    float strength = 3.0F * ((1.0F + riptideLevel) / 4.0F);
                    x *= strength / length;
                    y *= strength / length;
                    z *= strength / length;
                    player.m_5997_(x, y, z);
                    player.m_204079_(20);
                    if (player.m_20096_()) {
                        // A grounded player is first moved up 1.2 before the launch takes effect.
                        player.m_6478_(MoverType.SELF, new Vec3(0.0D, 1.1999999F, 0.0D));
                    }
                    SoundEvent sound;
                    // Any level above 3 reuses the level-3 sound.
                    if (riptideLevel >= 3) {
                        sound = SoundEvents.f_12519_;
                    } else if (riptideLevel == 2) {
                        sound = SoundEvents.f_12518_;
                    } else {
                        sound = SoundEvents.f_12517_;
                    }
                    world.m_6269_((Player) null, player, sound, SoundSource.PLAYERS, 1.0F, 1.0F);
                }
            }
        }
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment ench) {
        // The prismarine spear skips the whitelist and accepts whatever the enchantment's category
        // allows for its item.
        if (ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_().equals(prismarine))
            return ench.f_44672_.m_7454_(stack.m_41720_());
        return enchants.contains(ench);
    }

    @Override
    public int m_6473_() {
        // Enchantability comes from the tier.
        return tier.m_6601_();
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repairItem) {
        // Accepts the tier's repair ingredient, and otherwise falls back to the parent's rule.
        return this.tier.m_6282_().test(repairItem) || super.m_6832_(toRepair, repairItem);
    }

}
