// Stand-in for Minecraft 1.20.1 (host): a chunk's blocks (local positions) and biome.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ChunkAccess implements BlockGetter {
    public abstract BlockState m_6978_(BlockPos pos, BlockState state, boolean moving);

    /**
     * Abstract here; Minecraft reads it from the chunk's own sections.
     */
    public abstract Holder<Biome> m_203495_(int quartX, int quartY, int quartZ);

    public LevelAccessor getWorldForge() {
        return null;
    }
}
