// Stand-in for Minecraft 1.20.1 (host): render types of the block atlas sheets.
package net.minecraft.client.renderer;

public class Sheets {
    private static final RenderType TRANSLUCENT_CULL_BLOCK = new RenderType("translucent_cull_block_sheet");

    public static RenderType m_110792_() {
        return TRANSLUCENT_CULL_BLOCK;
    }
}
