// Replacement for ezmodlib: reads the text of a resource another mod ships on the classpath.
package com.brisanix.ezmodlib.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Util {
    /** The resource's text (a leading slash is optional), or null when absent. */
    public static String readFileFromOtherMod(String modid, String path) {
        String name = path.startsWith("/") ? path.substring(1) : path;
        try (InputStream in = Util.class.getClassLoader().getResourceAsStream(name)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
