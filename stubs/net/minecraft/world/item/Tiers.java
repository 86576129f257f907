// Stand-in for Minecraft 1.20.1 (host): the vanilla tool materials the code names.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public enum Tiers implements Tier {
    IRON(2, 250, 6.0F, 2.0F, 14, Items.f_42416_),
    GOLD(0, 32, 12.0F, 0.0F, 22, Items.f_42417_);

    private final int level, uses, enchantmentValue;
    private final float speed, damage;
    private final Item repairItem;

    Tiers(int level, int uses, float speed, float damage, int enchantmentValue, Item repairItem) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantmentValue = enchantmentValue;
        this.repairItem = repairItem;
    }

    public int m_6609_() {
        return uses;
    }

    public float m_6624_() {
        return speed;
    }

    public float m_6631_() {
        return damage;
    }

    public int m_6604_() {
        return level;
    }

    public int m_6601_() {
        return enchantmentValue;
    }

    /**
     * Builds a new ingredient each call; vanilla builds it lazily once and returns that same
     * object.
     */
    public Ingredient m_6282_() {
        return Ingredient.m_43929_(repairItem);
    }
}
