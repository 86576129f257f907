// Stand-in for Minecraft 1.20.1 (host): float math helpers.
package net.minecraft.util;

public final class Mth {
    /**
     * Exact here; Minecraft's sin reads a lookup table.
     */
    public static float m_14031_(float radians) {
        return (float) Math.sin(radians);
    }

    public static float m_14089_(float radians) {
        return (float) Math.cos(radians);
    }

    public static float m_14116_(float value) {
        return (float) Math.sqrt(value);
    }

    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}
