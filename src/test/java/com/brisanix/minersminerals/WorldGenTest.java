/*
 * Checks ore generation two ways: by decorating made-up chunks, and by reading the world-gen data
 * files the mod writes. The mod loads once with vanilla ores replaced and the nether blacklisted.
 * decorate fills a chunk with deepslate below y=0 and stone above, posts a chunk-load event, and
 * collects the y of every minersminerals block by name. The data test walks Main.baseMinerals,
 * comparing each mineral's fields with its configured feature, placed feature and biome modifier
 * files.
 */
package com.brisanix.minersminerals;

import static com.brisanix.minersminerals.Packs.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import com.brisanix.ezmodlib.EzModLib;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.registries.ForgeRegistries;

class WorldGenTest {
    @TempDir
    static Path dir;

    @BeforeAll
    static void load() throws Exception {
        Packs.load(dir, Dist.CLIENT, "replace_vanilla_ores=true\ndimension_blacklist=minecraft:the_nether");
        // Seeding the library's random source after load makes vein placement repeat across runs.
        // Tests share it in order, so one test's draws move the next one's.
        EzModLib.rand.setSeed(7);
    }

    /** Posts a new stone-over-deepslate chunk; returns the y of the mod's blocks by name. */
    static Map<String, List<Integer>> decorate(String dimension, TagKey<Biome> tag) {
        // The biome holder gets exactly one tag, so a mineral limited to some biome tag only shows
        // up when that tag is passed in.
        var biome = new Holder.Reference<>(new Biome());
        biome.addTag(tag);
        LevelChunk chunk = new LevelChunk(new ServerLevel(new ResourceLocation(dimension)), biome);
        // The chunk is 16 by 16 across 384 layers, y from -64 to 319. The first 64 layers, below
        // y=0, get the first block and all higher ones the second.
        for (int p = 0; p < 384 * 256; p++) {
            chunk.m_6978_(pos(p), (p < 64 * 256 ? Blocks.f_152550_ : Blocks.f_50069_).m_49966_(), false);
        }
        // The true flag marks the chunk as new, which the mod's load listener needs before it
        // decorates.
        MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(chunk, true));
        Map<String, List<Integer>> ores = new TreeMap<>();
        for (int p = 0; p < 384 * 256; p++) {
            var id = ForgeRegistries.BLOCKS.getKey(chunk.m_8055_(pos(p)).m_60734_());
            if (id.m_135827_().equals("minersminerals")) {
                // p / 256 - 64 turns the index back into the world y used in pos.
                ores.computeIfAbsent(id.m_135815_(), k -> new ArrayList<>()).add(p / 256 - 64);
            }
        }
        return ores;
    }

    static BlockPos pos(int p) {
        // p is laid out y first: x = p % 16, z = (p / 16) % 16, y = p / 256 - 64. For example, p =
        // 17973 gives x 5, z 3, y 6.
        return new BlockPos(p % 16, p / 256 - 64, p / 16 % 16);
    }

    /** Veins in a plain chunk (base block → ore, height range); biome-tagged minerals only in their biome. */
    @Test
    void oreVeins() {
        var ores = decorate("overworld", BiomeTags.f_215817_);
        assertTrue(ores.containsKey("iron_ore") && ores.containsKey("deepslate_iron_ore"));
        // Every ore found below y=0 must be the deepslate form, and every ore at or above y=0 must
        // not be.
        ores.forEach((name, ys) -> ys.forEach(y -> assertEquals(y < 0, name.startsWith("deepslate_"), name)));
        // Each tin ore must fall between y 20 and 72, checked on every block placed, not only on
        // where a vein starts.
        assertTrue(ores.get("tin_ore").stream().allMatch(y -> y >= 20 && y <= 72));
        assertFalse(ores.keySet().stream().anyMatch(n -> n.contains("jade")));
        // Jade is missing under the first tag and present under the second, so it needs its biome
        // tag.
        assertTrue(decorate("overworld", BiomeTags.f_207610_).keySet().stream().anyMatch(n -> n.contains("jade")));
    }

    /** The blacklisted nether gets nothing, the end gets veins. */
    @Test
    void dimensionBlacklist() {
        // The blacklisted dimension gets no mod blocks at all, compared as an empty set of names.
        assertEquals(Set.of(), decorate("the_nether", BiomeTags.f_215817_).keySet());
        assertFalse(decorate("the_end", BiomeTags.f_215817_).isEmpty());
    }

    /** World-gen files per mineral, two biome tags joined by forge:or, targets, ADAMANTIUM's ore, vanilla no-ops. */
    @Test
    void dataFiles() throws Exception {
        String w = "data/minersminerals/worldgen/";
        for (var e : Main.baseMinerals.entrySet()) {
            Mineral m = (Mineral) e.getValue();
            String n = m.getLowerName(), c = w + "configured_feature/" + n + "_cfg.json", p = w + "placed_feature/" + n + "_plc.json";
            // Both sides are joined into one space-separated string, so a mismatch shows every
            // field at once. placement/2 is where the height range sits in the placed feature.
            assertEquals(m.size + " " + e.getKey().getId() + " minersminerals:" + n + "_cfg " + m.frequency + " " + m.minHeight + " " + m.maxHeight,
                    String.join(" ", s(c, "config/size"), s(c, "config/targets/0/state/Name"), s(p, "feature"), s(p, "placement/0/count"),
                            s(p, "placement/2/height/min_inclusive/absolute"), s(p, "placement/2/height/max_inclusive/absolute")));
            assertTrue(m.minHeight <= m.maxHeight, n);
            // With more than one biome tag, the modifier's biomes field is an object holding a
            // values array; otherwise it is a plain string.
            String b = "data/minersminerals/forge/biome_modifier/" + n + ".json", tags = m.biomes().length > 1 ? "biomes/values/" : "biomes/";
            // The expected biome is the last tag, or #minecraft:is_overworld when the mineral
            // lists none. Two tags give the path "biomes/values/1". One tag gives "biomes/" + "",
            // and split drops the trailing empty part, so the path is just biomes.
            assertEquals("minersminerals:" + n + "_plc " + (m.biomes().length == 0 ? "#minecraft:is_overworld" : "#" + m.biomes()[m.biomes().length - 1].f_203868_()),
                    s(b, "features") + " " + s(b, tags + (m.biomes().length > 1 ? m.biomes().length - 1 : "")));
        }
        String t = "config/targets/", c = w + "configured_feature/";
        // The targets follow each mineral's home: rhodonite has a stone and a deepslate target,
        // garnet replaces nether stone and etherium end stone.
        assertEquals("minecraft:stone_ore_replaceables minecraft:deepslate_ore_replaceables minecraft:base_stone_nether minecraft:base_stone_end",
                String.join(" ", s(c + "rhodonite_cfg.json", t + "0/target/tag"), s(c + "rhodonite_cfg.json", t + "1/target/tag"),
                        s(c + "garnet_cfg.json", t + "0/target/tag"), s(c + "etherium_cfg.json", t + "0/target/tag")));
        assertEquals("minersminerals:bronzite_adamantium_ore", s(c + "adamantium_cfg.json", t + "0/state/Name"));
        // With replace_vanilla_ores=true the vanilla iron ore feature is written over with a
        // no-op.
        assertEquals("minecraft:no_op", s("data/minecraft/worldgen/configured_feature/ore_iron.json", "type"));
        assertEquals("forge:or forge:or", s("data/minersminerals/forge/biome_modifier/emerald.json", "biomes/type") + " "
                + s("data/minersminerals/forge/biome_modifier/opal.json", "biomes/type"));
    }
}
