/*
 * Armor that replaces the attribute map stored by ArmorItem's constructor with one built here,
 * using reflection to read the per-type UUIDs and to write the private map field. Besides armor,
 * toughness and optional knockback resistance, some Mineral materials add max health or change
 * movement speed.
 */
package com.brisanix.minersminerals;

import com.google.common.collect.ImmutableMultimap;

import java.util.EnumMap;
import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

public class MineralArmor extends ArmorItem {
    /**
     * Read once from ArmorItem's static private field "f_265987_" with a null instance; every
     * modifier on a piece uses the UUID stored for its armor type.
     */
    @SuppressWarnings("unchecked")
    private static final EnumMap<ArmorItem.Type, UUID> ARMOR_MODIFIER_UUID_PER_TYPE = ObfuscationReflectionHelper.getPrivateValue(
            ArmorItem.class, null, "f_265987_");

    public MineralArmor(ArmorMaterial material, Type type, Item.Properties itemProperties) {
        super(material, type, itemProperties);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        UUID uuid = ARMOR_MODIFIER_UUID_PER_TYPE.get(type);
        builder.put(Attributes.f_22284_, new AttributeModifier(uuid, "Armor modifier",
                material.m_7366_(type), AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22285_, new AttributeModifier(uuid, "Armor toughness",
                material.m_6651_(), AttributeModifier.Operation.ADDITION));
        // Added only when the inherited f_40378_ is positive, so materials with zero get no such
        // entry.
        if (this.f_40378_ > 0.0F)
            builder.put(Attributes.f_22278_, new AttributeModifier(uuid,
                    "Armor knockback resistance", f_40378_,
                    AttributeModifier.Operation.ADDITION));

        if (material == Mineral.HEDERAIUM) {
            // Half the material's m_7366_ value for this type: a piece with 6 adds 3.
            builder.put(Attributes.f_22276_, new AttributeModifier(uuid, "Max health",
                    material.m_7366_(type) / 2, AttributeModifier.Operation.ADDITION));
        } else if (material == Mineral.LEAD || material == Mineral.TUNGSTEN) {
            builder.put(Attributes.f_22279_, new AttributeModifier(uuid, "Movement speed",
                    -0.007, AttributeModifier.Operation.ADDITION));
        } else if (material == Mineral.SILVER || material == Mineral.ELECTRUM
                || material == Mineral.ETHERIUM) {
            builder.put(Attributes.f_22279_, new AttributeModifier(uuid, "Movement speed",
                    0.01, AttributeModifier.Operation.ADDITION));
        }

        // Must come after super(...): it overwrites the private "f_40383_" field on this instance,
        // replacing what the superclass constructor stored.
        ObfuscationReflectionHelper.setPrivateValue(ArmorItem.class, this, builder.build(),
                "f_40383_");
    }
}
