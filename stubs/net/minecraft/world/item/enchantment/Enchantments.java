// Stand-in for Minecraft 1.20.1 (host): the vanilla enchantments the code names, registered under their ids.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    public static final Enchantment f_44965_ = register("protection", EnchantmentCategory.ARMOR);
    public static final Enchantment f_44966_ = register("fire_protection", EnchantmentCategory.ARMOR);
    public static final Enchantment f_44968_ = register("blast_protection", EnchantmentCategory.ARMOR);
    public static final Enchantment f_44969_ = register("projectile_protection", EnchantmentCategory.ARMOR);
    public static final Enchantment f_44970_ = register("respiration", EnchantmentCategory.ARMOR_HEAD);
    public static final Enchantment f_44971_ = register("aqua_affinity", EnchantmentCategory.ARMOR_HEAD);
    public static final Enchantment f_44972_ = register("thorns", EnchantmentCategory.ARMOR_CHEST);
    public static final Enchantment f_44980_ = register("knockback", EnchantmentCategory.WEAPON);
    public static final Enchantment f_44981_ = register("fire_aspect", EnchantmentCategory.WEAPON);
    public static final Enchantment f_44986_ = register("unbreaking", EnchantmentCategory.BREAKABLE);
    public static final Enchantment f_44989_ = register("punch", EnchantmentCategory.BOW);
    public static final Enchantment f_44990_ = register("flame", EnchantmentCategory.BOW);
    public static final Enchantment f_44955_ = register("loyalty", EnchantmentCategory.TRIDENT);
    public static final Enchantment f_44957_ = register("riptide", EnchantmentCategory.TRIDENT);
    public static final Enchantment f_44958_ = register("channeling", EnchantmentCategory.TRIDENT);
    public static final Enchantment f_44959_ = register("multishot", EnchantmentCategory.CROSSBOW);
    public static final Enchantment f_44962_ = register("mending", EnchantmentCategory.BREAKABLE);

    /**
     * The enchantment gets only a category here; Minecraft's enchantments also carry a rarity,
     * equipment slots and a level range.
     */
    private static Enchantment register(String id, EnchantmentCategory category) {
        Enchantment enchantment = new Enchantment(category);
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(id), enchantment);
        return enchantment;
    }
}
