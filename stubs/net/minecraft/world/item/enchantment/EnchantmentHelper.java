// Stand-in for Minecraft 1.20.1 (host): enchantment levels read from a stack's "Enchantments" NBT list. No damage
// bonus or post-hit enchantment exists in this host, so those parts do nothing.
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        String id = String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment));
        for (Tag tag : stack.m_41785_()) {
            if (tag instanceof CompoundTag entry && entry.m_128461_("id").equals(id)) {
                // The stored level is returned as it is, not clamped to 0–255 as Minecraft does.
                return entry.m_128448_("lvl");
            }
        }
        return 0;
    }

    public static int m_44928_(ItemStack stack) {
        return m_44843_(Enchantments.f_44955_, stack);
    }

    public static int m_44932_(ItemStack stack) {
        return m_44843_(Enchantments.f_44957_, stack);
    }

    public static boolean m_44936_(ItemStack stack) {
        return m_44843_(Enchantments.f_44958_, stack) > 0;
    }

    public static float m_44833_(ItemStack stack, MobType type) {
        return 0.0F;
    }

    public static void m_44823_(LivingEntity target, Entity attacker) {
    }

    public static void m_44896_(LivingEntity attacker, Entity target) {
    }
}
