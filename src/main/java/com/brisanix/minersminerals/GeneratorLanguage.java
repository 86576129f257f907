/*
 * Builds the mod's en_us language entries: addTranslations names registered blocks and items with
 * keys built from their ids, then adds fixed message, container and item group texts.
 */
package com.brisanix.minersminerals;

import net.minecraft.data.DataGenerator;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.common.data.LanguageProvider;
import net.minecraftforge.registries.ForgeRegistries;

public class GeneratorLanguage extends LanguageProvider {

    public GeneratorLanguage(DataGenerator gen) {
        // The mod id and "en_us" locale given here fix which language file the added entries go
        // into.
        super(gen.getPackOutput(), "minersminerals", "en_us");
    }

    /**
     * Names every block and item of the mod from its registry path ("iron_sword" → "Iron Sword"),
     * plus the texts the mod shows.
     */
    @Override
    protected void addTranslations() {
        // Only ids whose m_135827_() is "minersminerals" are kept, so other mods' blocks get no
        // entries here.
        ForgeRegistries.BLOCKS.getKeys().stream().filter(id -> id.m_135827_().equals("minersminerals"))
                .forEach(id -> add("block.minersminerals." + id.m_135815_(), name(id.m_135815_())));
        // BlockItem entries are left out, so an item placed as a block gets no separate "item."
        // key.
        ForgeRegistries.ITEMS.getKeys().stream().filter(id -> id.m_135827_().equals("minersminerals")
                && !(ForgeRegistries.ITEMS.getValue(id) instanceof BlockItem))
                .forEach(id -> add("item.minersminerals." + id.m_135815_(), name(id.m_135815_())));
        add("minersminerals.dinostepmessage", "The footprint quickens your step");
        add("minersminerals.alloy_forge_invalidmultiblockmessage",
                "The alloy forge needs a bronzite frame around a heat source behind it");
        add("container.minersminerals.alloy_forge", "Alloy Forge");
        add("container.minersminerals.alloy_receptacle", "Alloy Receptacle");
        add("itemGroup.minersminerals", "Minerals");
    }

    private static String name(String path) {
        // Underscores become spaces before the call, so "alloy_forge" reaches
        // Main.toFirstCharUpperAll as "alloy forge".
        return Main.toFirstCharUpperAll(path.replace('_', ' '));
    }
}
