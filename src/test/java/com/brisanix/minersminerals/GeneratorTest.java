/*
 * Builds the packs once, on the client, with dusts on and all five optional mods present. Each
 * test reads the generated JSON and images under `out` and checks one mod's section: items and
 * their classes, recipes, models, textures, loot entries, gear sets and lang names. Expected
 * values are joined into one string so a single assertion covers several fields.
 */
package com.brisanix.minersminerals;

import static com.brisanix.minersminerals.Packs.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.world.item.Item;
import net.rosemarythyme.simplymore.item.normal.*;
import net.sweenus.simplyswords.item.SimplySwordsSwordItem;

class GeneratorTest {
    @TempDir
    static Path dir;

    @BeforeAll
    static void load() throws Exception {
        // Dusts are enabled here, which the thermal test relies on for its dust recipes.
        Packs.load(dir, Dist.CLIENT, "enable_dusts=true", "simplyswords", "simplymore", "spartanweaponry", "thermal_expansion", "apotheosis");
    }

    /** Simply Swords item, recipe, attributes, model, tinted texture. */
    @Test
    void simplySwords() throws Exception {
        assertInstanceOf(SimplySwordsSwordItem.class, item("simplyswords:rhodonite_katana"));
        String r = "data/simplyswords/recipes/rhodonite_katana.json";
        assertEquals("forge:gems/rhodonite simplyswords:rhodonite_katana", s(r, "key/G/tag") + " " + s(r, "result/item"));
        assertEquals("bettercombat:katana", s("data/simplyswords/weapon_attributes/rhodonite_katana.json", "parent"));
        assertEquals("simplyswords:item/rhodonite_katana", s("assets/simplyswords/models/item/rhodonite_katana.json", "textures/layer0"));
        String t = "/assets/simplyswords/textures/item/katana";
        BufferedImage base = ImageIO.read(getClass().getResource(t + ".png")), handle = ImageIO.read(getClass().getResource(t + "_handle.png")),
                tinted = ImageIO.read(out.resolve("assets/simplyswords/textures/item/rhodonite_katana.png").toFile());
        boolean changed = false;
        // This walks all 256 pixels of a 16x16 image; for example, p = 17 gives x = 1 and y = 1.
        for (int p = 0; p < 256; p++) {
            int x = p % 16, y = p / 16, h = handle.getRGB(x, y);
            // Where the handle pixel has any alpha, the output must equal it exactly, so the
            // handle is left untinted.
            assertTrue(h >>> 24 == 0 || h == tinted.getRGB(x, y));
            // This records whether any pixel outside the handle differs from the base texture,
            // proving the blade was tinted.
            changed |= h >>> 24 == 0 && base.getRGB(x, y) != tinted.getRGB(x, y);
        }
        assertTrue(changed);
    }

    /** Simply More item classes; recipe swaps gold, nuggets (metals only), golden sword. */
    @Test
    void simplyMore() throws Exception {
        assertInstanceOf(LanceItem.class, item("simplymore:jade_lance"));
        assertInstanceOf(GrandSwordItem.class, item("simplymore:jade_grandsword"));
        // This checks the exact class, not a subclass such as the lance or grandsword types.
        assertEquals(SimplyMoreSwordItem.class, item("simplymore:jade_dagger").getClass());
        String r = "data/simplymore/recipes/tin_lance.json";
        assertEquals("forge:ingots/tin forge:nuggets/tin minersminerals:tin_sword simplymore:tin_lance",
                String.join(" ", s(r, "key/G/tag"), s(r, "key/N/tag"), s(r, "key/W/item"), s(r, "result/item")));
        // Jade is a gem, and registerMinerals gives nuggets only to metals, so the recipe falls
        // back to a plain item here.
        assertEquals("minecraft:iron_nugget", s("data/simplymore/recipes/jade_lance.json", "key/N/item"));
        assertEquals("simplymore:item/jade_lance", s("assets/simplymore/models/item/jade_lance.json", "textures/layer0"));
    }

    /** Spartan Weaponry for minerals it lacks: items, tags, recipe keyed to the ingot or gem, models, textures. */
    @Test
    void spartanWeaponry() throws Exception {
        Item sword = item("spartanweaponry:tin_greatsword"), javelin = item("spartanweaponry:tin_javelin");
        var oilable = ForgeRegistries.ITEMS.tags().getTag(ItemTags.create(new ResourceLocation("spartanweaponry:oilable_weapons")));
        // The greatsword must be in the oilable tag and the javelin must not.
        assertTrue(oilable.contains(sword) && !oilable.contains(javelin));
        assertNull(item("spartanweaponry:aluminum_greatsword"));
        assertEquals("[]", j("data/spartanweaponry/tags/spartanweaponry/weapon_traits/materials/tin.json", "values").toString());
        String r = "data/minersminerals/recipes/tin_greatsword.json";
        assertNull(j(r, "conditions"));
        assertEquals("spartanweaponry:tin_greatsword", s(r, "result/item"));
        // tin_ingot maps to the file tin_greatsword.json and rhodonite to
        // rhodonite_greatsword.json. Each recipe's key tag must contain the mod's own material
        // item.
        for (String m : new String[] {"tin_ingot", "rhodonite"}) {
            String tag = s("data/minersminerals/recipes/" + m.replace("_ingot", "") + "_greatsword.json", "key/#/tag");
            assertTrue(ForgeRegistries.ITEMS.tags().getTag(ItemTags.create(new ResourceLocation(tag))).contains(item("minersminerals:" + m)), tag);
        }
        String m = "assets/spartanweaponry/models/item/tin_", i = "assets/spartanweaponry/textures/item/tin_";
        // Only some weapons get extra model states: the greatsword has a blocking model, and the
        // javelin has a throwing model but no blocking one.
        assertTrue(exists(m + "greatsword_blocking.json") && exists(m + "javelin_throwing.json") && !exists(m + "javelin_blocking.json"));
        assertTrue(exists(i + "longbow_standby.png") && exists(i + "heavy_crossbow_pulling_2.png"));
        assertFalse(exists(i + "longbow.png") || exists(i + "heavy_crossbow_firing.png") || exists(i + "javelin_throwing.png"));
    }

    /** Pulverizer recipes per metal; alloys only ingot; no gems. */
    @Test
    void thermal() throws Exception {
        String p = "data/thermal/recipes/machines/pulverizer/pulverizer_", i = p + "tin_ingot_to_dust.json", o = p + "tin_ore_ore.json";
        // The ingot-to-dust recipe uses the ingot tag; the ore recipe yields tin dust, and stone
        // and deepslate ores give different secondary outputs.
        assertEquals("forge:ingots/tin minersminerals:tin_dust minersminerals:tin_ore 6 minecraft:gravel minecraft:deepslate 4.8",
                String.join(" ", s(i, "ingredient/tag"), s(i, "result/0/item"), s(o, "ingredient/item"), s(o, "result/0/chance"),
                        s(o, "result/1/item"), s(p + "deepslate_tin_ore_ore.json", "result/1/item"), s(p + "raw_tin.json", "result/0/chance")));
        assertTrue(exists(p + "brass_ingot_to_dust.json"));
        // Brass, an alloy, has only the ingot recipe; jade, a gem, has none.
        assertFalse(exists(p + "raw_brass.json") || exists(p + "jade_ingot_to_dust.json") || exists(p + "raw_jade.json"));
    }

    /** Affix loot entries per dimension; gear sets. */
    @Test
    void apotheosis() throws Exception {
        String e = "data/minersminerals/affix_loot_entries/", g = "data/minersminerals/gear_sets/", jet = e + "overworld/jet_greatsword.json";
        // Every field of one overworld loot entry is checked together: dimension, rarity range,
        // weight, quality and item.
        assertEquals("minecraft:overworld apotheosis:common apotheosis:rare 40 4.0 minersminerals:jet_greatsword",
                String.join(" ", s(jet, "dimensions/0"), s(jet, "min_rarity"), s(jet, "max_rarity"), s(jet, "weight"),
                        s(jet, "quality"), s(jet, "stack/item")));
        assertEquals(75, j(e + "overworld/tin_sword.json", "weight").getAsInt());
        assertEquals("apotheosis:epic apotheosis:mythic", s(e + "the_nether/silver_helmet.json", "max_rarity") + " " + s(e + "the_end/cobalt_boots.json", "max_rarity"));
        String end = g + "the_end/mixed_gear.json";
        assertEquals(60, j(end, "mainhands").getAsJsonArray().size());
        assertEquals("minersminerals:cobalt_axe minersminerals:coballoy_helmet the_end",
                String.join(" ", s(end, "mainhands/0/stack/item"), s(end, "helmets/9/stack/item"), s(end, "tags/0")));
        // The end gear set carries no quality field, while the overworld one, checked next, has 5.
        assertNull(j(end, "quality"));
        assertEquals(5, j(g + "overworld/mixed_gear.json", "quality").getAsInt());
    }

    /** lang/en_us.json holds every section's names. */
    @Test
    void lang() throws Exception {
        String l = "assets/minersminerals/lang/en_us.json";
        // One key from each of four sections shows they all merge into a single lang file.
        assertEquals("Rhodonite Katana/Tigers Eye Great Katana/Tin Heavy Crossbow/Spartan Weaponry: Miner's Minerals",
                String.join("/", s(l, "item.simplyswords.rhodonite_katana"), s(l, "item.simplymore.tigers_eye_great_katana"),
                        s(l, "item.spartanweaponry.tin_heavy_crossbow"), s(l, "itemGroup.minersminerals.spartanweaponry")));
    }
}
