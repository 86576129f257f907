/*
 * Shared helpers for tests that load the mod into a temporary folder and then read the generated
 * files. load writes the given settings into cfg/minersminerals/settings.cfg, starts the Launcher
 * with the listed mods, and stores the output folder in the static field out. j, s and exists all
 * resolve against out, so load must run first, and a later load points them at the newer folder. j
 * walks a parsed JSON tree by a slash-separated path, with numeric parts as array indexes.
 */
package com.brisanix.minersminerals;

import java.nio.file.*;
import java.util.Set;

import com.google.gson.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Launcher;

/** Loads the mod into a folder; reads the packs written there. */
class Packs {
    static Path out;

    static void load(Path dir, Dist dist, String settings, String... mods) throws Exception {
        Files.createDirectories(dir.resolve("cfg/minersminerals"));
        // The settings text is written as given, so callers separate options with "\n".
        Files.writeString(dir.resolve("cfg/minersminerals/settings.cfg"), settings);
        out = dir.resolve("out");
        Launcher.load(dist, Set.of(mods), out, dir.resolve("cfg"));
    }

    /** The value at a path such as "result/0/item" in a written JSON file, or null. */
    static JsonElement j(String file, String path) throws Exception {
        JsonElement e = JsonParser.parseString(Files.readString(out.resolve(file)));
        for (String k : path.split("/")) {
            // Empty parts are skipped, so "" returns the root. In an array a part is parsed as an
            // index; otherwise it is a key. For example, "result/0/item" gets key result, then
            // element 0, then key item. If that last key is missing, the result is null.
            e = k.isEmpty() ? e : e.isJsonArray() ? e.getAsJsonArray().get(Integer.parseInt(k)) : e.getAsJsonObject().get(k);
        }
        return e;
    }

    static String s(String file, String path) throws Exception {
        return j(file, path).getAsString();
    }

    static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    static boolean exists(String path) {
        return Files.exists(out.resolve(path));
    }
}
