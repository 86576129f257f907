/*
 * Three constants, each of which serves as both a tool Tier and an ArmorMaterial. Every getter
 * returns a value passed to one shared constructor. Repair ingredients are built by a Supplier.S
 * lambda that looks up the trailing resource-location strings in the Forge item registry, so those
 * items must be registered by the time it runs. Armor durability multiplies the shared use count
 * by a factor for each slot. Slot protection reads slotProtections, which only Dragon_Scale
 * supplies.
 */
package com.brisanix.minersminerals.extras;

import com.brisanix.ezmodlib.util.Supplier;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public enum ExtraTier implements Tier, ArmorMaterial {
    /**
     * Argument order: slot protections, enchantment value, toughness, knockback, uses, speed,
     * damage, level, then the repair item ids. Speed is an int parameter stored in a float, so it
     * can only hold whole numbers.
     */
    Dragon_Scale(new int[] { 4, 8, 10, 6 }, 17, 1f, 0.25f, 900, 0, 0, 0, "minersminerals:dragon_scale"),
    Script_Opal(null, 15, 0f, 0f, 3400, 0, 7, 0, "minecraft:netherite_ingot"),
    /**
     * SwordFish lists two repair ids, so its ingredient accepts either item.
     */
    SwordFish(null, 22, 0f, 0f, 2000, 0, 4, 0, "minersminerals:fish_fossil", "minersminerals:starfish_shuriken");

    private int[] slotProtections;
    private int enchantmentValue, uses, level;
    private float toughness, knockback, speed, damage;
    public String[] items;
    private Supplier<Ingredient> repairIngredient;

    ExtraTier(int[] slotProtections, int enchantmentValue, float toughness, float knockback, int uses, int speed,
            int damage, int level, String... items) {
        this.slotProtections = slotProtections;
        this.enchantmentValue = enchantmentValue;
        this.toughness = toughness;
        this.knockback = knockback;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.level = level;
        this.items = items;
        // Each id becomes a ResourceLocation and is looked up in ForgeRegistries.ITEMS. The
        // ingredient is built from the resulting array, in the same order as the ids.
        this.repairIngredient = Supplier.S(() -> {
            ItemLike[] ingredients = new ItemLike[items.length];
            for (int i = 0; i < ingredients.length; i++) {
                ingredients[i] = ForgeRegistries.ITEMS.getValue(new ResourceLocation(items[i]));
            }
            return Ingredient.m_43929_(ingredients);
        });
    }

    /**
     * Rounds the use count times a slot factor. For Dragon_Scale (900 uses): feet 1.5 gives 1350,
     * legs 1.625 gives 1462.5 which rounds to 1463, and chest 1.75 gives 1575. Any other slot
     * falls to default and also uses 1.625.
     */
    public int m_266425_(ArmorItem.Type type) {
        float slot = 0f;
        switch (type.m_266308_()) {
        case FEET:
            slot = 1.5f;
            break;
        case LEGS:
            slot = 1.625f;
            break;
        case CHEST:
            slot = 1.75f;
            break;
        default:
            slot = 1.625f;
            break;
        }
        return Math.round(slot * this.uses);
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // Indexes slotProtections by the slot's m_20749_ value, so the array's order must follow
        // those indices. Dragon_Scale has four entries.
        return slotProtections[type.m_266308_().m_20749_()];
    }

    @Override
    public int m_6646_() {
        return enchantmentValue;
    }

    /**
     * One enchantment value serves both the tool and the armor interfaces.
     */
    @Override
    public int m_6601_() {
        return enchantmentValue;
    }

    @Override
    public Ingredient m_6230_() {
        return repairIngredient.get();
    }

    @Override
    public Ingredient m_6282_() {
        // Armor repair uses the same ingredient as tool repair.
        return m_6230_();
    }

    @Override
    public String m_6082_() {
        // Uses Locale.ROOT so the result does not depend on the default locale. For example,
        // Dragon_Scale becomes dragon_scale.
        return this.name().toLowerCase(Locale.ROOT);
    }

    @Override
    public float m_6651_() {
        return toughness;
    }

    @Override
    public float m_6649_() {
        return knockback;
    }

    @Override
    public SoundEvent m_7344_() {
        // The same sound for every constant.
        return SoundEvents.f_11677_;
    }

    public String getLowerName() {
        return this.name().toLowerCase(Locale.ROOT);
    }

    @Override
    public int m_6609_() {
        return this.uses;
    }

    @Override
    public float m_6624_() {
        // Widens the int speed from the constructor to float. All three constants pass 0.
        return this.speed;
    }

    @Override
    public float m_6631_() {
        return this.damage;
    }

    @Override
    public int m_6604_() {
        return this.level;
    }

}
