/*
 * Sets up ore generation two ways: a chunk decorator that random-walks veins through each chunk,
 * and JSON files added to a virtual datapack that define a configured feature, a placed feature
 * and a Forge biome modifier per Mineral. Both read each Mineral's height range, frequency, size,
 * biome tags and base block ids. The decorator takes ore blocks from Ores.ores, and the files take
 * them from Main.baseMinerals. A setting can also overwrite listed vanilla ore features with no-op
 * ones.
 */
package com.brisanix.minersminerals;

import com.mojang.datafixers.util.Pair;
import com.brisanix.ezmodlib.ChunkDecorator;
import com.brisanix.ezmodlib.VirtualDatapack;

import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class WorldGen {
    /**
     * Optional tag for minecraft:base_stone_end, defaulting to Blocks.f_50259_; used as the
     * feature target when that block's id is among a mineral's base blocks.
     */
    private static final TagKey<Block> BASE_STONE_END = ForgeRegistries.BLOCKS.tags()
            .createOptionalTagKey(new ResourceLocation("minecraft:base_stone_end"), Set.of((Supplier<Block>) () -> Blocks.f_50259_));

    public static void init(IEventBus bus) {
        ChunkDecorator.decorators.add(new ChunkDecorator() {
            @Override
            public void decorate(ChunkAccess chunk, Random rand) {
                // If the registry entry for any blacklisted id is the same object as the world's
                // m_6042_(), the whole chunk is skipped; the check compares references.
                for (ResourceLocation dimension : Config.dimensionBlacklist) {
                    if (chunk.getWorldForge().m_9598_().m_175515_(Registries.f_256787_)
                            .m_7745_(dimension) == chunk.getWorldForge().m_6042_()) {
                        return;
                    }
                }
                LevelAccessor world = chunk.getWorldForge();
                float worldArea = world.m_141928_();
                for (Mineral m : Mineral.values()) {
                    // Sampled at local column 8, height 70, 8, so the whole chunk passes or fails
                    // each mineral's biome filter together.
                    Holder<Biome> biome = chunk.m_203495_(8, 70, 8);
                    // A null or empty tag array means no restriction; otherwise at least one tag
                    // must match.
                    if (m.biomes() != null && m.biomes().length > 0) {
                        boolean match = false;
                        for (TagKey<Biome> biomeTag : m.biomes()) {
                            if (biome.m_203656_(biomeTag)) {
                                match = true;
                                break;
                            }
                        }
                        if (!match) {
                            continue;
                        }
                    }
                    Pair<com.brisanix.ezmodlib.util.Supplier<Block>[], String[]> oreData = Ores.ores.get(m);
                    if (oreData != null) {
                        float oreArea = m.maxHeight - m.minHeight;
                        float orePercent = oreArea / worldArea;
                        // frequency must be positive for nextInt. The raw count runs from
                        // frequency/2 to frequency/2 + frequency - 1 and is then scaled by the
                        // mineral's share of the world height. Frequency 10, heights 0 to 64 and
                        // height 384 give 5 to 14, times about 0.167, which rounds to 1 or 2.
                        int veinsPerChunk = rand.nextInt(m.frequency) + m.frequency / 2;
                        veinsPerChunk = Math.round(veinsPerChunk * orePercent);
                        for (int i = 0; i < veinsPerChunk; i++) {
                            // x and z start in 0 to 14. y is drawn from minHeight up to maxHeight
                            // exclusive, which needs maxHeight above minHeight.
                            int x = rand.nextInt(15);
                            int y = rand.nextInt(m.maxHeight - m.minHeight) + m.minHeight;
                            int z = rand.nextInt(15);
                            // Each step moves one block in a random direction before testing, so
                            // the start block is never replaced and the walk may leave the start
                            // range.
                            for (int k = 0; k < m.size; k++) {
                                Direction direction = Direction.values()[rand
                                        .nextInt(Direction.values().length)];
                                x += direction.m_122429_();
                                y += direction.m_122430_();
                                z += direction.m_122431_();
                                BlockPos pos = new BlockPos(x, y, z);
                                ResourceLocation replacing = ForgeRegistries.BLOCKS.getKey(chunk.m_8055_(pos).m_60734_());
                                boolean first = true;
                                boolean found = false;
                                for (int stoneIndex = 0; stoneIndex < m.baseBlocks.size(); stoneIndex++) {
                                    // baseBlocks and oreData.getFirst() are parallel: a match at
                                    // index i places the i-th ore block.
                                    if (replacing.equals(m.baseBlocks.get(stoneIndex))) {
                                        chunk.m_6978_(pos, oreData.getFirst()[stoneIndex].get().m_49966_(), false);
                                        found = true;
                                        break;
                                    }
                                    first = false;
                                }
                                // first stays true only after a match at index 0 or an empty loop,
                                // so this ends the walk only for an empty baseBlocks list; a step
                                // onto a non-matching block is skipped.
                                if (!found && first) {
                                    break;
                                }
                            }
                        }
                    }

                }
            }
        });
        for (Map.Entry<RegistryObject<Block>, IMineralOre> entry : Main.baseMinerals.entrySet()) {
            // By default the feature gets two targets, the f_144266_ tag and then the f_144267_
            // tag, both placing the same ore id; non-Mineral entries are ignored.
            if (entry.getValue() instanceof Mineral m) {
                // Closes the stone target inside the JSON and splices in a second target for deepslate
                String targetTag = BlockTags.f_144266_.f_203868_().toString()
                        + "\"},\"state\":{\"Name\":\"" + entry.getKey().getId() + "\"}},"
                        + "{\"target\":{\"predicate_type\":\"minecraft:tag_match\",\"tag\":\""
                        + BlockTags.f_144267_.f_203868_().toString();
                // A list holding Blocks.f_50134_'s id uses only the f_13062_ tag; this check wins
                // when both ids are present.
                if (m.baseBlocks.contains(Blocks.f_50134_.m_204297_().m_205785_().m_135782_())) {
                    targetTag = BlockTags.f_13062_.f_203868_().toString();
                } else if (m.baseBlocks.contains(Blocks.f_50259_.m_204297_().m_205785_().m_135782_())) {
                    targetTag = BASE_STONE_END.f_203868_().toString();
                }

                String cfg = m.getLowerName() + "_cfg";
                String filePath = "worldgen/configured_feature/" + cfg + ".json";
                // targetTag goes into the "tag" slot unescaped, which is how the two-target
                // default forms valid JSON.
                String json = """
                        {
                          "type": "minecraft:ore",
                          "config": {
                            "size": %s,
                            "discard_chance_on_air_exposure": 0.0,
                            "targets": [
                              {
                                "target": {
                                  "predicate_type": "minecraft:tag_match",
                                  "tag": "%s"
                                },
                                "state": {
                                  "Name": "%s"
                                }
                              }
                            ]
                          }
                        }
                        """.formatted(m.size, targetTag, entry.getKey().getId());
                VirtualDatapack.addFile("worldgen/configured_feature", "minersminerals", filePath, json);

                String plc = m.getLowerName() + "_plc";
                filePath = "worldgen/placed_feature/" + plc + ".json";
                // Refers to minersminerals:<name>_cfg with frequency attempts per chunk, spread in
                // the square and uniformly between absolute minHeight and maxHeight, both
                // inclusive, then filtered by biome.
                json = """
                        {
                          "feature": "%s:%s",
                          "placement": [
                            {
                              "type": "minecraft:count",
                              "count": %s
                            },
                            {
                              "type": "minecraft:in_square"
                            },
                            {
                              "type": "minecraft:height_range",
                              "height": {
                                "type": "minecraft:uniform",
                                "min_inclusive": {
                                  "absolute": %s
                                },
                                "max_inclusive": {
                                  "absolute": %s
                                }
                              }
                            },
                            {
                              "type": "minecraft:biome"
                            }
                          ]
                        }
                        """.formatted("minersminerals", cfg, m.frequency, m.minHeight, m.maxHeight);
                VirtualDatapack.addFile("worldgen/placed_feature", "minersminerals", filePath, json);
                // With no tags the f_215817_ tag is used. One tag stays a plain "#id" string,
                // while more are wrapped: a:x and b:y become
                // {"type":"forge:or","values":["#a:x","#b:y"]}.
                String biomes = "\"#" + BiomeTags.f_215817_.f_203868_().toString() + "\"";
                if (m.biomes() != null && m.biomes().length > 0) {
                    biomes = "";
                    for (int i = 0; i < m.biomes().length; i++) {
                        biomes += "\"#" + m.biomes()[i].f_203868_() + "\"";
                        if (i != m.biomes().length - 1) {
                            biomes += ",";
                        }
                    }
                    // Several tags are joined by Forge's union holder set.
                    if (m.biomes().length > 1) {
                        biomes = "{\"type\":\"forge:or\",\"values\":[" + biomes + "]}";
                    }
                }
                filePath = "forge/biome_modifier/" + m.getLowerName() + ".json";
                // Adds minersminerals:<name>_plc to the chosen biomes in the underground_ores
                // step.
                json = """
                        {
                          "type": "forge:add_features",
                          "biomes": %s,
                          "features": "%s:%s",
                          "step": "underground_ores"
                        }
                        """.formatted(biomes, "minersminerals", plc);
                VirtualDatapack.addFile("forge/biome_modifier", "minersminerals", filePath, json);
            }

        }

        // Defaults to off. When on, each listed vanilla configured feature is overwritten under
        // the minecraft namespace by a minecraft:no_op feature with an empty config.
        if (Config.settings.getBoolean("replace_vanilla_ores", false)) {
            String[] oreFiles = { "ore_coal_buried", "ore_coal", "ore_copper_large", "ore_copper_small",
                    "ore_diamond_buried", "ore_diamond_large", "ore_diamond_small", "ore_emerald", "ore_gold",
                    "ore_gold_buried", "ore_iron", "ore_iron_small", "ore_lapis", "ore_lapis_buried", "ore_redstone" };
            for (String oreFile : oreFiles) {
                VirtualDatapack.addFile("worldgen/configured_feature", "minecraft",
                        "worldgen/configured_feature/" + oreFile + ".json",
                        """
                                {"type":"minecraft:no_op","config":{}}""");
            }
        }
    }
}
