/*
 * Defines a throwable weapon item whose stack keeps a remaining-shot count in its tag under
 * shurikenCount; a missing key reads as stackSize. The constructor turns the given Tier into two
 * main-hand attribute modifiers, and the same tier drives the hit effect, enchantability and
 * repair test. For a Player user, when world.f_46443_ is false, m_5551_ spawns one to three
 * ShurikenEntity instances that all hold one copy of the stack, taken before wear. It lowers the
 * count once per entity unless f_35937_ is set, and ShurikenEntity.check raises it again when a
 * shot is credited back.
 */
package com.brisanix.minersminerals.extras.shuriken;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.brisanix.minersminerals.Main;

import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class Shuriken extends TridentItem {
	/**
	 * Consulted only by canApplyAtEnchantingTable, which accepts exactly the enchantments listed
	 * here.
	 */
	private static final List<Enchantment> enchants = Arrays.asList(Enchantments.f_44959_, Enchantments.f_44986_,
			Enchantments.f_44955_, Enchantments.f_44962_, Enchantments.f_44989_, Enchantments.f_44980_,
			Enchantments.f_44981_, Enchantments.f_44990_);
	/**
	 * Tag key shared with ShurikenEntity, whose check method increments the same value when a
	 * thrown shuriken is credited back.
	 */
	public static final String shurikenCount = "ShurikenCount";
	public final Multimap<Attribute, AttributeModifier> defaultModifiers;
	public final Tier tier;
	public static int ticks = 0;
	/**
	 * ShurikenEntity compares its synced item name against this in m_6882_.
	 */
	public static final String prismarine = "prismarine_shuriken";
	/**
	 * Number of ShurikenEntity.m_6901_ calls after which a non-returning shuriken credits its
	 * owner and is discarded.
	 */
	public static final int lifeTime = 600;
	/**
	 * Serves both as the count assumed for a stack with no count key and as the cap that
	 * ShurikenEntity.check will not go past.
	 */
	public static final int stackSize = 16;

	public Shuriken(Tier mineral, Item.Properties properties) {
		super(properties);
		ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
		// The damage bonus is the tier's m_6631_ value divided by 1.5, so a value of 3 gives +2.0.
		builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier",
				mineral.m_6631_() / 1.5D, AttributeModifier.Operation.ADDITION));
		builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", -2.9F,
				AttributeModifier.Operation.ADDITION));
		this.defaultModifiers = builder.build();
		tier = mineral;
	}

	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.NONE;
	}

	/**
	 * Gets the damage and attack speed modifiers
	 */
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
		// Any slot other than the main hand falls back to the superclass modifiers.
		return equipmentSlot == EquipmentSlot.MAINHAND ? defaultModifiers : super.m_7167_(equipmentSlot);
	}

	// Mineral Effect
	public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
		// Applies the tier effect before the superclass handling; ShurikenEntity does the same on
		// a ranged hit.
		Main.tryEffect(tier, target);
		return super.m_7579_(itemStack, target, attacker);
	}

	/**
	 * Called when the player stops using an Item (stops holding the right mouse
	 * button).
	 */
	public void m_5551_(ItemStack shuriken, Level world, LivingEntity user, int timer) {
		// The stat on the last line is awarded to any Player on both sides, even when nothing is
		// thrown.
		if (user instanceof Player player) {
			if (!world.f_46443_) {
				// A stack with no tag, or no count key, counts as a full stackSize.
				int count = stackSize;
				CompoundTag nbt = shuriken.m_41784_();
				if (nbt.m_128441_(shurikenCount)) {
					count = nbt.m_128451_(shurikenCount);
				}
				// Without f_35937_ at least one count must remain; with it, a count of zero still
				// throws.
				if (count > 0 || player.m_150110_().f_35937_) {
					// The entities get a copy taken before the wear, so a stack that breaks here or
					// changes later still names the thrown shuriken.
					ItemStack thrown = shuriken.m_41777_();
					shuriken.m_41622_(1, player, (breaker) -> {
						breaker.m_21190_(user.m_7655_());
					});
					// Read after one point of wear is applied, and reused for every entity in the
					// loop.
					int multishotLevel = EnchantmentHelper.m_44843_(Enchantments.f_44959_, shuriken);
					ShurikenEntity shurikenEntity = null;
					// Without the multishot level, one entity is thrown. With it, min(count, 3): a
					// count of 2 throws 2, and a creative count of 0 throws 1.
					int length = multishotLevel == 0 || count < 1 ? 1 : count > 3 ? 3 : count;
					for (int i = 0; i < length; i++) {
						shurikenEntity = new ShurikenEntity(world, player, thrown);
						// Yaw is offset by +10 for a multi-throw, minus 10 per level per index:
						// with level 1 and three entities the offsets are +10, 0 and -10, while a
						// single throw keeps the player's yaw.
						shurikenEntity.m_37251_(player, player.m_146909_(),
								player.m_146908_() - (10 * multishotLevel * i) + (length == 1 ? 0 : 10), 0.0F,
								1.5f, 1.0F);
						if (player.m_150110_().f_35937_) {
							shurikenEntity.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
						} else {
							// Because length never exceeds a positive count, this cannot take the
							// stored count below zero.
							count--;
							nbt.m_128405_(shurikenCount, count);
							shuriken.m_41751_(nbt);
						}
						int knockbackLevel = EnchantmentHelper.m_44843_(Enchantments.f_44989_, shuriken);
						if (knockbackLevel > 0) {
							shurikenEntity.m_36735_(knockbackLevel);
						}
						if (EnchantmentHelper.m_44843_(Enchantments.f_44990_, shuriken) > 0) {
							shurikenEntity.m_20254_(100);
						}
						// Every spawned entity holds the same copy, thrown.
						world.m_7967_(shurikenEntity);
					}
					// Sound
					world.m_6269_((Player) null, shurikenEntity, SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0f, 1.0f);
				}
			}
			player.m_36246_(Stats.f_12982_.m_12902_(this));
		}
	}

	/**
	 * Determines Enchantability
	 */
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment ench) {
		return enchants.contains(ench);
	}

	/**
	 * Return the enchantability factor of the item
	 */
	public int m_6473_() {
		// Enchantability comes straight from the tier's m_6601_ value.
		return tier.m_6601_();
	}

	/**
	 * Determines Repairability
	 */
	@Override
	public boolean m_6832_(ItemStack stack, ItemStack other) {
		// Accepts any stack that passes the tier's m_6282_ test, otherwise defers to the
		// superclass.
		return tier.m_6282_().test(other) || super.m_6832_(stack, other);
	}
}
