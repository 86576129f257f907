// Replacement for ezmodlib: files served as if a resource pack held assets/<namespace>/<path>.
package com.brisanix.ezmodlib;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class VirtualResourcepack {
    /** namespace:path → a fresh stream of the file on each call. */
    public static final Map<ResourceLocation, Supplier<InputStream>> files = new LinkedHashMap<>();

    public static void addFile(String namespace, String path, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        addFile(namespace, path, () -> new ByteArrayInputStream(bytes));
    }

    public static void addFile(String namespace, String path, Supplier<InputStream> stream) {
        files.put(new ResourceLocation(namespace, path), stream);
    }
}
