// Stand-in for Minecraft 1.20.1 (host): a recipe ingredient: a test on item stacks (by tag or by items).
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final Predicate<ItemStack> test;

    private Ingredient(Predicate<ItemStack> test) {
        this.test = test;
    }

    public static Ingredient m_204132_(TagKey<Item> tag) {
        return new Ingredient(stack -> stack.m_204117_(tag));
    }

    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(stack -> Arrays.stream(items).anyMatch(i -> i != null && i.m_5456_() == stack.m_41720_()));
    }

    @Override
    public boolean test(ItemStack stack) {
        // Stacks that are empty never match here, even for an ingredient of no items; Minecraft's
        // empty ingredient matches an empty stack.
        return stack != null && !stack.m_41619_() && test.test(stack);
    }
}
