// Stand-in for Forge 47 (host): a data provider writing assets/<modid>/lang/<locale>.json from its translations.
package net.minecraftforge.common.data;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import com.google.common.hash.Hashing;
import com.google.gson.GsonBuilder;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class LanguageProvider implements DataProvider {
    private final Map<String, String> data = new TreeMap<>();
    private final PackOutput output;
    private final String modid;
    private final String locale;

    public LanguageProvider(PackOutput output, String modid, String locale) {
        this.output = output;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        addTranslations();
        // Writes the file even when there are no translations, unlike Forge, which skips writing
        // an empty file.
        byte[] json = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(data)
                .getBytes(StandardCharsets.UTF_8);
        try {
            cache.m_213871_(output.m_245114_().resolve("assets/" + modid + "/lang/" + locale + ".json"), json,
                    Hashing.sha1().hashBytes(json));
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            return CompletableFuture.failedFuture(e);
        }
    }

    @Override
    public String m_6055_() {
        return "Languages: " + locale;
    }

    public void add(Item key, String name) {
        add(key.m_5524_(), name);
    }

    public void add(Block key, String name) {
        add(key.m_7705_(), name);
    }

    public void add(String key, String value) {
        if (data.put(key, value) != null) {
            throw new IllegalStateException("Duplicate translation key " + key);
        }
    }
}
