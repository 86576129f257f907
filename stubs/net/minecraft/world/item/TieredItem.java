// Stand-in for Minecraft 1.20.1 (host): an item made of a tier (durability, enchantability, repair); the sword and
// digger subclasses give it main-hand damage and speed modifiers and a durability cost per hit.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class TieredItem extends Item {
    private final Tier tier;
    private final Multimap<Attribute, AttributeModifier> mainHand;
    private final int hitCost;

    public TieredItem(Tier tier, Properties properties) {
        this(tier, properties, ImmutableMultimap.of(), 0);
    }

    TieredItem(Tier tier, Properties properties, float damage, float speed, int hitCost) {
        // Swords also get the name Tool modifier here; vanilla names the sword's damage and speed
        // modifiers Weapon modifier.
        this(tier, properties, ImmutableMultimap.of(
                Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", damage + tier.m_6631_(),
                        AttributeModifier.Operation.ADDITION),
                Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", speed,
                        AttributeModifier.Operation.ADDITION)), hitCost);
    }

    private TieredItem(Tier tier, Properties properties, Multimap<Attribute, AttributeModifier> mainHand, int hitCost) {
        super(properties.m_41499_(tier.m_6609_()));
        this.tier = tier;
        this.mainHand = mainHand;
        this.hitCost = hitCost;
    }

    public Tier m_43314_() {
        return tier;
    }

    @Override
    public int m_6473_() {
        return tier.m_6601_();
    }

    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repair) {
        return tier.m_6282_().test(repair) || super.m_6832_(stack, repair);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? mainHand : super.m_7167_(slot);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(hitCost, attacker, e -> e.m_21190_(InteractionHand.MAIN_HAND));
        return hitCost > 0;
    }
}
