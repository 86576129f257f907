// Stand-in for Minecraft 1.20.1 (host): a living entity with health, effects, attributes and equipment;
// the equipped items' attribute modifiers are applied whenever the equipment changes.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private ItemStack useItem = ItemStack.f_41583_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = (float) attribute(Attributes.f_22276_).m_22135_();
    }

    private AttributeInstance attribute(Attribute attribute) {
        // Any attribute is made on first request with its default base; vanilla returns null for
        // one outside the entity type's defaults.
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    // As vanilla's equipment check: a slot whose stack changed swaps the old stack's modifiers for the new one's.
    private void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack old = lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
            ItemStack now = m_6844_(slot);
            if (!ItemStack.m_41728_(old, now)) {
                old.m_41638_(slot).forEach((a, m) -> attribute(a).m_22120_(m.m_22209_()));
                now.m_41638_(slot).forEach((a, m) -> attribute(a).m_22118_(m));
                lastEquipment.put(slot, now.m_41777_());
            }
        }
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        // Equipment changes are also applied on every attribute read, not only each tick as in
        // vanilla.
        detectEquipmentUpdates();
        return attribute(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return m_21051_(attribute).m_22135_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        detectEquipmentUpdates();
        effects.values().removeIf(effect -> !effect.m_19552_(this, null));
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) {
            return false;
        }
        // Takes the whole amount off health; vanilla first applies armour, effects and
        // invulnerability time.
        m_21153_(health - amount);
        return true;
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    // Keeps the stronger or longer of two instances of the same effect.
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.m_19544_());
        if (old == null || effect.m_19564_() > old.m_19564_()
                || effect.m_19564_() == old.m_19564_() && effect.m_19557_() > old.m_19557_()) {
            effects.put(effect.m_19544_(), effect);
        }
        // Always true; vanilla returns false when the existing effect does not change.
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public void m_6672_(InteractionHand hand) {
        usedHand = hand;
        useItem = m_21120_(hand);
    }

    public InteractionHand m_7655_() {
        return usedHand;
    }

    public void m_21190_(InteractionHand hand) {
    }

    public void m_7938_(Entity entity, int amount) {
    }
}
