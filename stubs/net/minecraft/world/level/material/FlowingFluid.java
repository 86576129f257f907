// Stand-in for Minecraft 1.20.1 (host): a fluid with source and flowing forms (only the source here).
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
    public FluidState m_76068_(boolean falling) {
        return m_76145_();
    }
}
