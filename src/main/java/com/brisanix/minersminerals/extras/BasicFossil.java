/*
 * A glass-like block with a WATERLOGGED flag. The constructor starts the default state dry, and
 * m_7926_ registers the property. Placement sets the flag by checking whether the fluid at the
 * target position is of type Fluids.f_76193_, and m_5888_ reads the flag back to report a fluid.
 * HorizontalFossilBlock calls up to m_7926_ so that WATERLOGGED stays registered next to its own
 * property.
 */
package com.brisanix.minersminerals.extras;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.AbstractGlassBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public class BasicFossil extends AbstractGlassBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public BasicFossil(BlockBehaviour.Properties properties) {
        super(properties);
        // Starts the default state dry, so only the placement logic can mark a block as
        // waterlogged.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
    }

    @Override
    public FluidState m_5888_(BlockState blockState) {
        // A waterlogged state reports the Fluids.f_76193_ state built with false. Any other state
        // falls back to the superclass's fluid.
        return blockState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(blockState);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(WATERLOGGED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos blockpos = context.m_8083_();
        FluidState fluidState = context.m_43725_().m_6425_(blockpos);
        // If the fluid at the target cell is of type Fluids.f_76193_, the block is placed
        // waterlogged. Air or any other fluid gives false.
        return this.m_49966_().m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_);
    }
}
