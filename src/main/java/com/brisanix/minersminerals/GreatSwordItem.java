/*
 * Sword whose main-hand attribute map is built once in the constructor and adds a flat reach bonus
 * to damage and speed. Other slots use the superclass map, and each hit passes the target to
 * Main.tryEffect before the usual sword handling.
 */
package com.brisanix.minersminerals;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraftforge.common.ForgeMod;

public class GreatSwordItem extends SwordItem {
    private final float attackDamage;
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public GreatSwordItem(Tier tier, int damage, float speed, Properties properties) {
        super(tier, damage, speed, properties);
        // The damage argument plus the tier's m_6631_() value; damage 5 with a tier value of 3
        // gives a modifier of 8.0.
        this.attackDamage = damage + tier.m_6631_();
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", this.attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", speed, AttributeModifier.Operation.ADDITION));
        // Reach rises by a flat 1.0 under Main.ENTITY_REACH_UUID, whatever the tier or constructor
        // arguments.
        builder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(Main.ENTITY_REACH_UUID, "Weapon modifier", 1.0, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(slot);
    }

    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity entityAttacked, LivingEntity attacker) {
        // Main.tryEffect gets m_43314_() and the attacked entity; the returned boolean comes only
        // from the superclass call.
        Main.tryEffect(this.m_43314_(), entityAttacked);
        return super.m_7579_(itemStack, entityAttacked, attacker);
    }
}
