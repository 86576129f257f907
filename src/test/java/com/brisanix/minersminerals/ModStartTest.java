/*
 * Starts the mod on the client and checks the results. The run uses a Turkish default locale, a
 * settings file that turns dusts on, and spartanweaponry reported as loaded. The first test covers
 * registered blocks, items, block-entity and entity types, menus, screens, renderers and creative
 * tab contents. The second covers objects added under another namespace and into existing tags.
 * The third runs data generation twice, once with client providers and once without. The helpers
 * item, inTag and tab read registries filled once in @BeforeAll, so every test sees the same
 * loaded state.
 */
package com.brisanix.minersminerals;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.brisanix.minersminerals.extras.Extras;
import com.brisanix.minersminerals.extras.shuriken.Shuriken;
import com.brisanix.minersminerals.extras.shuriken.ShurikenEntity;
import com.brisanix.minersminerals.extras.spear.Spear;
import com.brisanix.minersminerals.extras.spear.SpearEntity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import standin.Launcher;

class ModStartTest {
    @TempDir
    static Path dir;

    @BeforeAll
    static void load() throws Exception {
        // A Turkish default locale maps 'I' and 'i' differently under toLowerCase and toUpperCase.
        // Any id or name the mod derives without an explicit Locale would come out with dotless or
        // dotted i and miss the lookups below.
        Locale.setDefault(Locale.forLanguageTag("tr-TR"));
        // The settings file must exist before Launcher.load, because loading reads it. With
        // enable_dusts=true, copper_dust and its tag get registered.
        Files.writeString(Files.createDirectories(dir.resolve("config/minersminerals")).resolve("settings.cfg"),
                "enable_dusts=true\n");
        // Reporting spartanweaponry as present is what makes the rhodonite great sword and the
        // second creative tab appear.
        Launcher.load(Dist.CLIENT, Set.of("spartanweaponry"), dir.resolve("out"), dir.resolve("config"));
    }

    static Item item(String id) {
        // Takes a full namespaced id, unlike the MineralGearTest helper, so other mods' items can
        // be looked up too.
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    static boolean inTag(String id, String tag) {
        return new ItemStack(item(id)).m_204117_(ItemTags.create(new ResourceLocation(tag)));
    }

    static List<Item> tab(String id) {
        // Looks up a creative tab by id and turns its display stacks into their items, so the
        // tests can compare with registry items.
        return ForgeRegistry.of(Registries.f_279569_).getValue(new ResourceLocation(id)).getDisplayItems().stream()
                .map(ItemStack::m_41720_).toList();
    }

    /** The blocks, items, types, menus and tab contents the code names, the dust setting, client screens and renderers. */
    @Test
    void startRegistersTheModOnTheClient() {
        for (String block : List.of("alloy_receptacle", "clam", "bronzite_ore", "deepslate_bronzite_ore",
                "bronzite_adamantium_ore", "nether_blood_stone_ore", "rose_metal_block")) {
            assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("minersminerals", block)), block);
            // Each block must also have a BlockItem under the same id; the block name is used as
            // the failure message.
            assertInstanceOf(BlockItem.class, item("minersminerals:" + block), block);
        }
        assertInstanceOf(Shuriken.class, item("minersminerals:copper_shuriken"));
        assertInstanceOf(Spear.class, item("minersminerals:prismarine_spear"));
        // Main.spears holds a supplier for the same object the item registry returns, not a second
        // copy.
        assertSame(item("minersminerals:prismarine_spear"), Main.spears.get("prismarine_spear").get());
        assertNotNull(item("minersminerals:rose_metal_ingot"));
        // Rose metal gets an ingot but no raw form.
        assertNull(item("minersminerals:raw_rose_metal"));
        assertTrue(inTag("minersminerals:copper_dust", "forge:dusts/copper"));
        // An exact set: the mod registers these four block-entity types and no others.
        assertEquals(Set.of("alloy_forge", "alloy_receptacle", "clam", "trex_skull"), ids(ForgeRegistries.BLOCK_ENTITY_TYPES.getKeys()));
        assertSame(ShurikenEntity.shurikenType.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("minersminerals:shuriken")));
        assertSame(SpearEntity.spearType.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("minersminerals:spear")));
        assertEquals(Set.of("alloy_forge", "alloy_receptacle"), ids(ForgeRegistries.MENU_TYPES.getKeys()));
        // Client start binds screens to exactly the two menu types and to nothing else.
        assertEquals(Set.of(Main.ALLOY_FORGE_MENU_TYPE.get(), Main.ALLOY_RECEPTACLE_MENU_TYPE.get()), MenuScreens.SCREENS.keySet());
        // Exactly two entity renderers, for the shuriken and spear types, and two block-entity
        // renderers, for clam and T-rex skull.
        assertEquals(Set.of(ShurikenEntity.shurikenType.get(), SpearEntity.spearType.get()), EntityRenderersEvent.entityRenderers.keySet());
        assertEquals(Set.of(Extras.clamTileEntity.get(), Extras.trexTileEntity.get()), EntityRenderersEvent.blockEntityRenderers.keySet());
        // The main tab holds items from several groups: a thrown weapon, a block item and extra
        // armour.
        assertTrue(tab("minersminerals:minersminerals").containsAll(List.of(item("minersminerals:copper_shuriken"),
                item("minersminerals:alloy_receptacle"), item("minersminerals:dragon_scale_helmet"))));
        // Items from the compatibility module go in a separate tab whose id ends in
        // ".spartanweaponry".
        assertTrue(tab("minersminerals:minersminerals.spartanweaponry").contains(item("spartanweaponry:rhodonite_greatsword")));
    }

    static Set<String> ids(Set<ResourceLocation> keys) {
        // Keeps only keys in the minersminerals namespace and returns their paths. This way the
        // exact-set checks above are not affected by vanilla entries.
        return keys.stream().filter(k -> k.m_135827_().equals("minersminerals")).map(ResourceLocation::m_135815_)
                .collect(java.util.stream.Collectors.toSet());
    }

    /** Generator's lazy item is one object, registered under spartanweaponry and in its tags; Main's injected ingot is in its tag. */
    @Test
    void ezmodlibRegistersAndInjectsOneObject() {
        assertInstanceOf(SwordItem.class, item("spartanweaponry:rhodonite_greatsword"));
        assertTrue(inTag("spartanweaponry:rhodonite_greatsword", "spartanweaponry:greatswords"));
        assertTrue(inTag("spartanweaponry:rhodonite_greatsword", "spartanweaponry:rhodonite_weapons"));
        // The injected ingot is in its own per-mineral tag and not in another metal's tag.
        assertTrue(inTag("minersminerals:copper_ingot", "forge:ingots/copper"));
        assertFalse(inTag("minersminerals:copper_ingot", "forge:ingots/tin"));
        assertTrue(inTag("minersminerals:rhodonite", "forge:gems"));
    }

    /** A client data run writes en_us.json with the mod's names and message keys; a server-only run writes nothing. */
    @Test
    void dataRunWritesTheLanguageFileOnlyWithClientProviders() throws Exception {
        // The true flag adds client providers. The language file then exists at
        // assets/minersminerals/lang/en_us.json under the given folder.
        Launcher.dataRun(dir.resolve("client"), true);
        JsonObject lang = JsonParser.parseString(
                Files.readString(dir.resolve("client/assets/minersminerals/lang/en_us.json"))).getAsJsonObject();
        // Display names are the id split on underscores with each word capitalised:
        // rose_metal_ingot becomes "Rose Metal Ingot".
        assertEquals("Copper Shuriken", lang.get("item.minersminerals.copper_shuriken").getAsString());
        assertEquals("Rose Metal Ingot", lang.get("item.minersminerals.rose_metal_ingot").getAsString());
        assertEquals("Deepslate Bronzite Ore", lang.get("block.minersminerals.deepslate_bronzite_ore").getAsString());
        // The alloy receptacle has no item-form key, only its block form, so its name is not
        // written twice.
        assertFalse(lang.has("item.minersminerals.alloy_receptacle"));
        // Names for the spartanweaponry items are not written into this mod's language file.
        assertTrue(lang.keySet().stream().noneMatch(k -> k.contains("spartanweaponry")));
        for (String key : List.of("minersminerals.dinostepmessage", "minersminerals.alloy_forge_invalidmultiblockmessage",
                "container.minersminerals.alloy_forge", "container.minersminerals.alloy_receptacle", "itemGroup.minersminerals")) {
            assertFalse(lang.get(key).getAsString().isBlank(), key);
        }
        // Without client providers nothing is written, so even the target folder is never created.
        Launcher.dataRun(dir.resolve("server"), false);
        assertFalse(Files.exists(dir.resolve("server")));
    }
}
