/*
 * An abstract base class for fossil blocks that adds a FACING property on top of WATERLOGGED.
 * Placement faces the block toward the opposite of the context's horizontal direction (via
 * m_122424_) and sets the flag from the fluid at the target cell. Rotation and mirroring transform
 * FACING. The outline is one of two shapes given by each subclass, picked by facing.
 */
package com.brisanix.minersminerals.extras;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class HorizontalFossilBlock extends BasicFossil {
    protected static final DirectionProperty FACING = DirectionalBlock.f_52588_;
    protected final VoxelShape SHAPE_EW, SHAPE_NS;

    protected HorizontalFossilBlock(BlockBehaviour.Properties properties, VoxelShape ns, VoxelShape ew) {
        super(properties);
        // Starts the default state facing NORTH and dry. Both properties must be registered
        // through m_7926_, or setting them here fails.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
        // The constructor takes ns before ew, so subclasses must pass the north/south shape first.
        this.SHAPE_NS = ns;
        this.SHAPE_EW = ew;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos blockpos = context.m_8083_();
        FluidState fluidState = context.m_43725_().m_6425_(blockpos);
        // Facing and waterlogging are both set on the default state, so any other property keeps
        // its default.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_())
                .m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Calling up keeps WATERLOGGED registered next to FACING.
        super.m_7926_(builder);
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_6843_(BlockState blockState, Rotation rot) {
        return blockState.m_61124_(FACING,
                rot.m_55954_(blockState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState blockState, Mirror mirror) {
        return blockState.m_60717_(
                mirror.m_54846_(blockState.m_61143_(FACING)));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        Direction dir = state.m_61143_(FACING);
        // Any FACING value other than NORTH or SOUTH gets SHAPE_EW. For example, a FishFossil
        // facing SOUTH uses x 4–12, z 2–14, and one facing EAST uses x 2–14, z 4–12.
        if (dir == Direction.NORTH || dir == Direction.SOUTH) {
            return SHAPE_NS;
        }
        return SHAPE_EW;
    }
}
