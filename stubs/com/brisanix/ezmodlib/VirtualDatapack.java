// Replacement for ezmodlib: files served as if a data pack held data/<namespace>/<path>.
package com.brisanix.ezmodlib;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class VirtualDatapack {
    /** namespace:path → file text; a later file with the same path replaces the earlier one. */
    public static final Map<ResourceLocation, String> files = new LinkedHashMap<>();

    public static void addFile(String kind, String namespace, String path, String json) {
        files.put(new ResourceLocation(namespace, path), json);
    }
}
