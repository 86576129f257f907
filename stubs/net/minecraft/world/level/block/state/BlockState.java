// Stand-in for Minecraft 1.20.1 (host): one canonical state of a block.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, ImmutableMap<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    public Block m_60734_() {
        return f_61112_;
    }

    public boolean m_60713_(Block block) {
        return f_61112_ == block;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return f_61112_.m_204297_().m_203656_(tag);
    }

    public boolean m_60795_() {
        return f_61112_ == Blocks.f_50016_;
    }

    public boolean m_247087_() {
        return f_61112_.f_60439_.replaceable;
    }

    public FluidState m_60819_() {
        return f_61112_.m_5888_(this);
    }

    public BlockState m_60717_(Rotation rotation) {
        return f_61112_.m_6843_(this, rotation);
    }

    public boolean m_60710_(LevelReader level, BlockPos pos) {
        return f_61112_.m_7898_(this, level, pos);
    }

    public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext context) {
        return f_61112_.f_60439_.hasCollision ? f_61112_.m_5940_(this, level, pos, context) : Shapes.m_83040_();
    }

    // Sturdy when one collision box covers the whole face.
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
        // Vanilla tests the block's support shape and counts the face as full when all the boxes
        // together cover it, so a face covered only by several boxes is sturdy there but not here.
        return m_60742_(level, pos, CollisionContext.m_82749_()).m_83299_().stream().anyMatch(b -> covers(face.m_122429_(), b.f_82288_(), b.f_82291_())
                && covers(face.m_122430_(), b.f_82289_(), b.f_82292_()) && covers(face.m_122431_(), b.f_82290_(), b.f_82293_()));
    }

    private static boolean covers(int step, double min, double max) {
        return step > 0 ? max >= 1 : step < 0 ? min <= 0 : min <= 0 && max >= 1;
    }

    public SoundType getSoundType(LevelReader level, BlockPos pos, Entity entity) {
        // Reads the properties directly, so a block that overrides its own sound type is not
        // asked, unlike Forge, which calls the block.
        return f_61112_.f_60439_.soundType;
    }
}
