/*
 * Reads one key=value settings file into an ordered map and exposes typed lookups on it.
 * `loadSettings` reloads the shared `settings` instance and rebuilds `dimensionBlacklist` from it.
 * It must run before anything reads either of them.
 */
package com.brisanix.minersminerals;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * A config file of key=value lines in config/minersminerals/<name>.cfg. A missing file, or a
 * missing key, leaves the caller's default.
 */
public class Config {
    /**
     * The mod's main settings, loaded at start: enable_dusts, replace_vanilla_ores and
     * dimension_blacklist (comma-separated dimension ids that get no ores).
     */
    public static final Config settings = new Config("settings");
    /**
     * Holds the parsed dimension ids, rebuilt by loadSettings; it stays empty until that runs or
     * when the key is absent.
     */
    public static final List<ResourceLocation> dimensionBlacklist = new ArrayList<>();

    private final String name;
    public final Map<String, String> values = new LinkedHashMap<>();

    public Config(String name) {
        this.name = name;
    }

    public void load() {
        // Clearing first means a reload drops keys deleted from the file, and a missing file
        // leaves the map empty.
        values.clear();
        Path file = FMLPaths.CONFIGDIR.get().resolve("minersminerals").resolve(name + ".cfg");
        if (!Files.exists(file)) {
            return;
        }
        try {
            for (String line : Files.readAllLines(file)) {
                int equals = line.indexOf('=');
                // The file is split only at the first '=', so "a = b=c" gives key "a" and value
                // "b=c". Lines with no '=', lines starting with '=' (an empty key) and lines
                // starting with '#' are skipped.
                if (equals > 0 && !line.startsWith("#")) {
                    // A repeated key keeps its first position in the map, but the later value
                    // wins.
                    values.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = values.get(key);
        // Any present value other than a case-insensitive "true", such as "yes", gives false
        // rather than the default.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    static void loadSettings() {
        settings.load();
        dimensionBlacklist.clear();
        // A missing key yields "", which splits to one blank entry and leaves the list empty; "a,
        // ,b" gives a and b.
        for (String id : settings.values.getOrDefault("dimension_blacklist", "").split(",")) {
            if (!id.isBlank()) {
                dimensionBlacklist.add(new ResourceLocation(id.trim()));
            }
        }
    }
}
