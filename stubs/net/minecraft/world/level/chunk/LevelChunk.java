// Stand-in for Minecraft 1.20.1 (host): a chunk of a level holding states by local position, with one biome.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk extends ChunkAccess {
    private final Level level;
    private final Holder<Biome> biome;
    private final Map<BlockPos, BlockState> states = new HashMap<>();

    public LevelChunk(Level level, Holder<Biome> biome) {
        this.level = level;
        this.biome = biome;
    }

    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public BlockState m_6978_(BlockPos pos, BlockState state, boolean moving) {
        // Returns the previous entry or null for a position never set, and runs no block placement
        // or block entity updates, unlike vanilla, which also returns null when the state is
        // unchanged.
        return states.put(pos, state);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        // Always null here, while vanilla returns the block entity stored in the chunk at that
        // position.
        return null;
    }

    public Holder<Biome> m_203495_(int quartX, int quartY, int quartZ) {
        return biome;
    }

    public LevelAccessor getWorldForge() {
        return level;
    }
}
