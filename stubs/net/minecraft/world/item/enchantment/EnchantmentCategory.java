// Stand-in for Minecraft 1.20.1 (host): which items an enchantment category accepts.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;

public enum EnchantmentCategory {
    ARMOR(item -> item instanceof ArmorItem),
    ARMOR_HEAD(item -> item instanceof ArmorItem a && a.canEquip(null, EquipmentSlot.HEAD, null)),
    ARMOR_CHEST(item -> item instanceof ArmorItem a && a.canEquip(null, EquipmentSlot.CHEST, null)),
    WEAPON(item -> item instanceof SwordItem),
    BREAKABLE(item -> item.m_41462_() > 0),
    /**
     * Accepts no item here, while Minecraft's bow and crossbow categories accept bow and crossbow
     * items.
     */
    BOW(item -> false),
    CROSSBOW(item -> false),
    TRIDENT(item -> item instanceof TridentItem);

    private final Predicate<Item> test;

    EnchantmentCategory(Predicate<Item> test) {
        this.test = test;
    }

    public boolean m_7454_(Item item) {
        return test.test(item);
    }
}
