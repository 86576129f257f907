/*
 * Clam block built on trapdoor behaviour. It always places as a bottom half, facing the clicked
 * side or away from the player. It owns a one-slot ClamTileEntity, and uses stepped collision
 * shapes while open. When m_6256_ runs for a sneaking player on an open clam, the held item and
 * the stored item trade places. The four open shapes are built once per block instance from three
 * mirrored layers joined with the closed base shape. Replacing the block with a different one
 * drops the stored item.
 */
package com.brisanix.minersminerals.extras.clam;

import com.mojang.datafixers.util.Pair;
import com.brisanix.minersminerals.extras.Extras;
import com.brisanix.minersminerals.extras.trex.TRexSkull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Clam extends TrapDoorBlock implements EntityBlock {

    // Lowest layer corners
    private static final Pair<Integer, Integer> INNER_TOP = new Pair<>(14, 16);
    /**
     * Pairs are (x, z) corners in sixteenths of a block, so the inner layer spans x 10 to 14
     * across the full z depth 0 to 16.
     */
    private static final Pair<Integer, Integer> INNER_BOTTOM = new Pair<>(10, 0);

    // Middle layer corners
    private static final Pair<Integer, Integer> MIDDLE_TOP = new Pair<>(10, 16);
    /**
     * The middle layer steps outward to x 7 to 10.
     */
    private static final Pair<Integer, Integer> MIDDLE_BOTTOM = new Pair<>(7, 0);

    // Upper layer corners
    private static final Pair<Integer, Integer> OUTER_TOP = new Pair<>(7, 16);
    /**
     * The outer layer steps out again to x 4 to 7.
     */
    private static final Pair<Integer, Integer> OUTER_BOTTOM = new Pair<>(4, 0);
    
    /**
     * Each open shape is the mirrored model joined via m_83110_ with f_57522_, the same shape the
     * collision method returns for a closed clam whose half is not TOP.
     */
    private final VoxelShape N = Shapes.m_83110_(getMirroredModel(true, true), f_57522_);
    private final VoxelShape S = Shapes.m_83110_(getMirroredModel(false, true), f_57522_);
    private final VoxelShape E = Shapes.m_83110_(getMirroredModel(false, false), f_57522_);
    private final VoxelShape W = Shapes.m_83110_(getMirroredModel(true, false), f_57522_);

    public Clam(BlockBehaviour.Properties properties) {
        super(properties, BlockSetType.f_271198_);
    }

    @Override
    public void m_6256_(BlockState blockState, Level world, BlockPos blockPos, Player player) {
        if (player.m_6047_() && blockState.m_61143_(f_57514_)) { // Sneaking + clam open
            // The clam takes whatever m_21205_ returns, and the main hand receives the old stored
            // stack. m_6836_ also marks the entity updated, so clients see the change.
            BlockEntity tileEntity = world.m_7702_(blockPos);
            if (tileEntity instanceof ClamTileEntity clam) {
                ItemStack clamItem = clam.m_8020_(0);
                clam.m_6836_(0, player.m_21205_());
                player.m_8061_(EquipmentSlot.MAINHAND, clamItem);
            }
        }
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState blockstate = this.m_49966_();
        FluidState fluidstate = context.m_43725_().m_6425_(context.m_8083_());
        Direction direction = context.m_43719_();
        // Clicking a horizontal side while m_7058_ is false faces the clam toward that side;
        // otherwise it faces opposite to m_8125_, and the half is BOTTOM either way.
        if (!context.m_7058_() && direction.m_122434_().m_122479_()) {
            blockstate = blockstate.m_61124_(f_54117_, direction).m_61124_(f_57515_, Half.BOTTOM);
        } else {
            blockstate = blockstate.m_61124_(f_54117_, context.m_8125_().m_122424_()).m_61124_(f_57515_, Half.BOTTOM);
        }

        // A position where m_276867_ is true places the clam already open and powered.
        if (context.m_43725_().m_276867_(context.m_8083_())) {
            blockstate = blockstate.m_61124_(f_57514_, true).m_61124_(f_57516_, true);
        }

        // f_57517_ is set from whether the fluid at the position is of type Fluids.f_76193_.
        return blockstate.m_61124_(f_57517_, fluidstate.m_76152_() == Fluids.f_76193_);
    }

    @Override
    public VoxelShape m_5940_(BlockState blockState, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Closed clams reuse the parent's half-based shapes, while open ones pick a prebuilt shape
        // by facing.
        if (!blockState.m_61143_(f_57514_)) {
            return blockState.m_61143_(f_57515_) == Half.TOP ? f_57523_ : f_57522_;

        } else {
            switch (blockState.m_61143_(f_54117_)) {
            case NORTH:
                return N;
            case SOUTH:
                return S;
            case EAST:
                return E;
            case WEST:
                return W;
            default:
                // Full block for any facing outside the four horizontal cases.
                return Shapes.m_83144_();
            }
        }
    }

    // Stepped open-clam shape, mirrored on X and/or Z; mirrored X is shifted back by a block
    private static VoxelShape getMirroredModel(boolean mirrorX, boolean mirrorZ) {
        // mirrorX true keeps positive coordinates with no shift. False negates x and z and shifts
        // one block, e.g. inner x 10 to 14 becomes -14 to -10 sixteenths, then 2 to 6.
        int mirrorSign = mirrorX ? 1 : -1;
        int offset = mirrorSign == 1 ? 0 : 1;
        @SuppressWarnings("unchecked")
        Pair<Integer, Integer> innerTopM = mirrorZ ? INNER_TOP.swap() : INNER_TOP;
        @SuppressWarnings("unchecked")
        Pair<Integer, Integer> innerBottomM = mirrorZ ? INNER_BOTTOM.swap() : INNER_BOTTOM;
        @SuppressWarnings("unchecked")
        Pair<Integer, Integer> middleTopM = mirrorZ ? MIDDLE_TOP.swap() : MIDDLE_TOP;
        @SuppressWarnings("unchecked")
        Pair<Integer, Integer> middleBottomM = mirrorZ ? MIDDLE_BOTTOM.swap() : MIDDLE_BOTTOM;
        @SuppressWarnings("unchecked")
        Pair<Integer, Integer> outerTopM = mirrorZ ? OUTER_TOP.swap() : OUTER_TOP;
        @SuppressWarnings("unchecked")
        Pair<Integer, Integer> outerBottomM = mirrorZ ? OUTER_BOTTOM.swap() : OUTER_BOTTOM;
        // Layers stack upward: inner 0 to 6, middle 6 to 8, outer 8 to 10 sixteenths, combined
        // through m_83124_.
        VoxelShape whole = Shapes.m_83124_(layer(innerBottomM, innerTopM, 0, 6, mirrorSign),
                layer(middleBottomM, middleTopM, 6, 8, mirrorSign), layer(outerBottomM, outerTopM, 8, 10, mirrorSign));
        return whole.m_83216_(offset, 0, offset);
    }

    // One layer in sixteenths, its corners scaled by the mirror sign; boxReOrder puts them in min-to-max order
    private static VoxelShape layer(Pair<Integer, Integer> bottom, Pair<Integer, Integer> top, int y1, int y2, int sign) {
        return TRexSkull.boxReOrder(bottom.getFirst() * sign, y1, bottom.getSecond() * sign,
                top.getFirst() * sign, y2, top.getSecond() * sign);
    }

    @Override
    public void m_6810_(BlockState blockState, Level world, BlockPos blockPos, BlockState otherBlockState, boolean isMoving) {
       // Runs only when m_60713_ reports the new state's block differs, so state changes such as
       // opening keep the stored item.
       if (!blockState.m_60713_(otherBlockState.m_60734_())) {
           BlockEntity tileEntity = world.m_7702_(blockPos);
           if (tileEntity instanceof Container container) {
               // The stored stack is dropped at the position before the parent's removal runs.
               Containers.m_19002_(world, blockPos, container);
               world.m_46717_(blockPos, this);
           }
           super.m_6810_(blockState, world, blockPos, otherBlockState, isMoving);
       }
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Creates the entity through the block entity type registered in Extras.
        return Extras.clamTileEntity.get().m_155264_(pos, state);
    }
}
