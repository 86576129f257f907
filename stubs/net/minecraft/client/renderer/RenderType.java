// Stand-in for Minecraft 1.20.1 (host): a named render type; nothing is drawn.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds only a name, without Minecraft's shader and state setup.
 */
public class RenderType {
    private static final RenderType GLINT_DIRECT = new RenderType("glint_direct");
    private final String name;

    RenderType(String name) {
        this.name = name;
    }

    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull:" + texture);
    }

    public static RenderType m_110493_() {
        return GLINT_DIRECT;
    }

    @Override
    public String toString() {
        return name;
    }
}
