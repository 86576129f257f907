/*
 * Defines a horizontal fossil block with a block entity whose shape is the union of four boxes,
 * all built from pixel coordinates: a side slab, a copy of that slab moved one block over, a top
 * slab and a nose. When the block is created, one shape is computed for each horizontal facing by
 * mirroring and swapping the same coordinate pairs. The shape lookup then picks one of these from
 * the state's FACING. When the block is replaced by a different block, it drops a skull item that
 * carries the tag of the stack rebuilt from the block entity's data.
 */
package com.brisanix.minersminerals.extras.trex;

import com.mojang.datafixers.util.Pair;
import com.brisanix.minersminerals.extras.Extras;
import com.brisanix.minersminerals.extras.HorizontalFossilBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TRexSkull extends HorizontalFossilBlock implements EntityBlock {
	/**
	 * Each pair is an (x, z) corner in sixteenths of a block, given for the unmirrored layout;
	 * getMirroredModel supplies the fixed y values.
	 */
	private static final Pair<Integer, Integer> sideA = new Pair<Integer, Integer>(2, 8);
	private static final Pair<Integer, Integer> sideB = new Pair<Integer, Integer>(-2, -16);
	private static final Pair<Integer, Integer> topA = new Pair<Integer, Integer>(0, 8);
	private static final Pair<Integer, Integer> topB = new Pair<Integer, Integer>(-16, -19);
	private static final Pair<Integer, Integer> noseA = new Pair<Integer, Integer>(0, -18);
	private static final Pair<Integer, Integer> noseB = new Pair<Integer, Integer>(-16, -24);
	/**
	 * Unlike the other pairs, this one is an offset passed to the shape move rather than a box
	 * corner.
	 */
	private static final Pair<Integer, Integer> movementBase = new Pair<Integer, Integer>(-1, 0);
	/**
	 * All four are built per instance from the same pairs. The first flag flips the sign of x and
	 * z and shifts the result one block along both axes; the second flag swaps x with z.
	 */
	private final VoxelShape N = getMirroredModel(true, false);
	private final VoxelShape S = getMirroredModel(false, false);
	private final VoxelShape E = getMirroredModel(false, true);
	private final VoxelShape W = getMirroredModel(true, true);

	public TRexSkull(BlockBehaviour.Properties properties) {
		super(properties, Shapes.m_83144_(), Shapes.m_83144_());
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return switch (state.m_61143_(FACING)) {
			case NORTH -> N;
			case SOUTH -> S;
			case EAST -> E;
			case WEST -> W;
			// Any facing outside the four horizontal ones falls back to a full cube.
			default -> Shapes.m_83144_();
		};
	}

	private static VoxelShape getMirroredModel(boolean mirrorX, boolean mirrorZ) {
		// Example for NORTH (true, false): D is 1 and nothing is swapped, so the side box runs
		// from (2, 0, 8) to (-2, 24, -16). boxReOrder turns that into (-2, 0, -16)..(2, 24, 8),
		// and the final move then adds one block to x and z.
		int D = mirrorX ? 1 : -1;
		Pair<Integer, Integer> _sideA = mirrorZ ? sideA.swap() : sideA;
		Pair<Integer, Integer> _sideB = mirrorZ ? sideB.swap() : sideB;
		VoxelShape side = boxReOrder(
			_sideA.getFirst() * D,  0, _sideA.getSecond() * D,
			_sideB.getFirst() * D, 24, _sideB.getSecond() * D
		);
		Pair<Integer, Integer> _topA = mirrorZ ? topA.swap() : topA;
		Pair<Integer, Integer> _topB = mirrorZ ? topB.swap() : topB;
		Pair<Integer, Integer> _noseA = mirrorZ ? noseA.swap() : noseA;
		Pair<Integer, Integer> _noseB = mirrorZ ? noseB.swap() : noseB;
		Pair<Integer, Integer> _movementBase = mirrorZ ? movementBase.swap() : movementBase;
		VoxelShape whole = Shapes.m_83124_(
			side,
			side.m_83216_(_movementBase.getFirst() * D, 0, _movementBase.getSecond() * D),
			boxReOrder(
				_topA.getFirst() * D, 24, _topA.getSecond() * D,
				_topB.getFirst() * D, 28, _topB.getSecond() * D
				),
			boxReOrder(
				_noseA.getFirst() * D, 14, _noseA.getSecond() * D,
				_noseB.getFirst() * D, 24, _noseB.getSecond() * D
				) 
			);
		return whole.m_83216_(mirrorX ? 1 : 0, 0, mirrorX ? 1 : 0);
	}

	// Orders each coordinate pair so the box runs from the smaller to the larger value
	public static VoxelShape boxReOrder(int fromX, int fromY, int fromZ, int toX, int toY, int toZ) {
		return Block.m_49796_(
			(fromX > toX ? toX : fromX), (fromY > toY ? toY : fromY), (fromZ > toZ ? toZ : fromZ),
			(fromX < toX ? toX : fromX), (fromY < toY ? toY : fromY), (fromZ < toZ ? toZ : fromZ)
		);
	}

	@Deprecated
	@Override
	public void m_6810_(BlockState blockState, Level world, BlockPos blockPos, BlockState otherBlockState, boolean isMoving) {
		// Only a change to a different block drops the item; a state change that keeps this block
		// skips both the drop and the parent call. The block entity is read before the parent call
		// runs.
		if (!blockState.m_60713_(otherBlockState.m_60734_())) {
			BlockEntity tileEntity = world.m_7702_(blockPos);
			if (tileEntity instanceof TRexSkullTileEntity skull) {
				ItemStack stack = new ItemStack(Extras.trexSkull.get());
				// If the block entity has no data, the rebuilt stack is the empty constant, and
				// its absent tag is what gets copied.
				stack.m_41751_(skull.getItemStackFromData().m_41783_());
				m_49840_(world, blockPos, stack);
			}
			super.m_6810_(blockState, world, blockPos, otherBlockState, isMoving);
		}
	}
	
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// The block entity is created through the registered type's factory, so it is the same
		// type that onRemove checks for.
		return Extras.trexTileEntity.get().m_155264_(pos, state);
	}

}
