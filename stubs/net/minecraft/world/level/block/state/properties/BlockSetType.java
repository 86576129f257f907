// Stand-in for Minecraft 1.20.1 (host): a wood/metal set for doors and trapdoors (only its identity is used).
package net.minecraft.world.level.block.state.properties;

public final class BlockSetType {
    public static final BlockSetType f_271198_ = new BlockSetType();
}
