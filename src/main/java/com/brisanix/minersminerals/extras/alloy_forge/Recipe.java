/*
 * Each constant is an alloy recipe made of two parts: a multiset of Tier ingredients, counted into
 * an insertion-ordered map, and the mod item it yields. checkIngredient tests a stack against the
 * tags of the ingredient at a given map position. It builds and caches those tags on first use.
 * result looks up and caches the output item by the constant's name.
 */
package com.brisanix.minersminerals.extras.alloy_forge;

import com.brisanix.minersminerals.Mineral;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.ForgeRegistries;

public enum Recipe {
    /**
     * Repeated tiers add to a count, so BRASS becomes {COPPER=2, ZINC=1} and its tag arrays have
     * length 2.
     */
    BRASS(Mineral.COPPER, Mineral.COPPER, Mineral.ZINC),
    BRONZE(Mineral.COPPER, Mineral.COPPER, Mineral.TIN),
    ELECTRUM(Tiers.GOLD,     Mineral.SILVER),
    STEEL(Mineral.JET,   Tiers.IRON),
    NITINOL(Mineral.NICKEL, Mineral.TITANIUM),
    ROSE_METAL(Mineral.BISMUTH, Mineral.LEAD, Mineral.TIN),
    COBALLOY(Mineral.TUNGSTEN, Mineral.COBALT, Mineral.JET);

    /**
     * Insertion order is kept, so index i in checkIngredient means the i-th distinct ingredient as
     * declared.
     */
    Map<Tier, Integer> ingredients = new LinkedHashMap<>();
    private Item result = null;
    public TagKey<Item>[] ingotTags;
    public TagKey<Item>[] rawOreTags;
    public TagKey<Item>[] dustTags;

    Recipe(Tier... ingredientList) {
        for (Tier ingredient : ingredientList) {
            if (ingredients.containsKey(ingredient)) {
                ingredients.put(ingredient, ingredients.get(ingredient) + 1);
            } else {
                ingredients.put(ingredient, 1);
            }
        }
        // Sized to distinct ingredients, not total count; entries stay null until checkIngredient
        // fills them.
        ingotTags = new TagKey[ingredients.size()];
        rawOreTags = new TagKey[ingredients.size()];
        dustTags = new TagKey[ingredients.size()];
    }

    @SuppressWarnings("unchecked")
    boolean checkIngredient(int index, ItemStack item) {
        // Tags for an index are built once, when its ingot tag is still null; an index at or past
        // ingotTags.length throws here.
        if (ingotTags[index] == null) {
            Object[] array = ingredients.keySet().toArray();
            Tier tier = (Tier) array[index];
            // Mineral.JET uses the single tag ItemTags.f_13160_ for all three forms, so any stack
            // with that tag matches it.
            if (tier == Mineral.JET) {
                ingotTags[index] = ItemTags.f_13160_;
                rawOreTags[index] = ItemTags.f_13160_;
                dustTags[index] = ItemTags.f_13160_;
            } else {
                // Other tiers are read as enums and map to forge tags by lower-cased name, e.g.
                // ELECTRUM's Tiers.GOLD gives forge:ingots/gold, forge:raw_materials/gold and
                // forge:dusts/gold.
                ingotTags[index] = TagKey.m_203882_(Registries.f_256913_,
                        new ResourceLocation("forge:ingots/" + ((Enum<?>) tier).name().toLowerCase(Locale.ROOT)));
                rawOreTags[index] = TagKey.m_203882_(Registries.f_256913_,
                        new ResourceLocation("forge:raw_materials/" + ((Enum<?>) tier).name().toLowerCase(Locale.ROOT)));
                dustTags[index] = TagKey.m_203882_(Registries.f_256913_,
                        new ResourceLocation("forge:dusts/" + ((Enum<?>) tier).name().toLowerCase(Locale.ROOT)));
            }
        }
        // A stack matches if it carries any one of the three tags.
        return item.m_204117_(ingotTags[index]) || 
            item.m_204117_(rawOreTags[index]) ||
            item.m_204117_(dustTags[index]);
    }

    public Item result() {
        // Looked up on the first call, e.g. ROSE_METAL resolves minersminerals:rose_metal_ingot.
        if (result == null) {
            result = ForgeRegistries.ITEMS
                             .getValue(new ResourceLocation("minersminerals", name().toLowerCase(Locale.ROOT) + "_ingot"));
        }
        return result;
    }
}
