// Stand-in for Minecraft 1.20.1 (host): a see-through block (rendering only, so a plain block here).
package net.minecraft.world.level.block;

public abstract class AbstractGlassBlock extends Block {
    protected AbstractGlassBlock(Properties properties) {
        super(properties);
    }
}
