/*
 * A waterloggable fossil block with one fixed shape, centred, 8 by 8 across and 14 tall, whatever
 * its state.
 */
package com.brisanix.minersminerals.extras;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FlowerFossil extends BasicFossil {

    private static final VoxelShape SHAPE = m_49796_(4.0, 0.0, 4.0, 12.0, 14.0, 12.0);

    public FlowerFossil(BlockBehaviour.Properties properties) {
        super(properties);
        // Sets the same dry default that BasicFossil's constructor has already set.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The state, world and position are ignored, so every placement has the same outline.
        return SHAPE;
    }

}
