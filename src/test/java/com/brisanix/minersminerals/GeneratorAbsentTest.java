/*
 * Builds the packs for a dedicated server with dusts off and only Thermal Expansion and Simply
 * Swords present, capturing standard output while loading. The tests then check that disabled or
 * absent features produce no files or items. The enabled mod gets its items, data and lang
 * entries.
 */
package com.brisanix.minersminerals;

import static com.brisanix.minersminerals.Packs.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Path;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

class GeneratorAbsentTest {
    @TempDir
    static Path dir;
    static final ByteArrayOutputStream log = new ByteArrayOutputStream();

    @BeforeAll
    static void load() throws Exception {
        PrintStream stdout = System.out;
        // Auto-flush makes each printed line reach the log before it is read.
        System.setOut(new PrintStream(log, true));
        Packs.load(dir, Dist.DEDICATED_SERVER, "enable_dusts=false", "thermal_expansion", "simplyswords");
        System.setOut(stdout);
    }

    /** Dusts and vanilla ore replacement off: no dusts gives the message, no pulverizer recipes; no vanilla no-ops. */
    @Test
    void settingsOff() {
        assertTrue(log.toString().contains("Thermal Expansion was detected but dusts are disabled"));
        assertFalse(exists("data/thermal") || exists("data/minecraft/worldgen"));
        assertTrue(exists("data/minersminerals/worldgen/configured_feature/tin_cfg.json"));
    }

    /** On a server: items and data, no assets; absent mods add nothing. */
    @Test
    void serverAndAbsentMods() throws Exception {
        assertNotNull(item("simplyswords:rhodonite_katana"));
        assertTrue(exists("data/simplyswords/recipes/rhodonite_katana.json"));
        // Apotheosis was not listed, so its loot and gear-set data must be absent too.
        assertFalse(exists("assets/simplyswords") || exists("data/minersminerals/affix_loot_entries") || exists("data/minersminerals/gear_sets"));
        // The regex must match the whole namespace, so only exactly "simplymore" or
        // "spartanweaponry" counts.
        assertFalse(ForgeRegistries.ITEMS.getKeys().stream().anyMatch(id -> id.m_135827_().matches("simplymore|spartanweaponry")));
        var lang = j("assets/minersminerals/lang/en_us.json", "").getAsJsonObject();
        assertEquals("Rhodonite Katana", lang.get("item.simplyswords.rhodonite_katana").getAsString());
        // Simply Swords is the only section that adds names here, so every key must belong to it.
        assertTrue(lang.keySet().stream().allMatch(k -> k.contains("simplyswords")));
    }
}
