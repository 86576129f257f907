/*
 * Stores the skull's tag under TrexSkullData, saving and loading it with the block. The full saved
 * tag is sent to clients in both the update packet and the update tag. Renderers read it back
 * through getItemStackFromData, which builds a dummy skull stack carrying the tag on first use and
 * caches it.
 */
package com.brisanix.minersminerals.extras.trex;

import com.brisanix.minersminerals.extras.Extras;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TRexSkullTileEntity extends BlockEntity {
	public CompoundTag data;
	/**
	 * The empty constant marks a stack that has not been built yet; getItemStackFromData tests for
	 * it by identity.
	 */
	public ItemStack itemStack = ItemStack.f_41583_;

	public TRexSkullTileEntity(BlockPos blockPos, BlockState blockState) {
		super(Extras.trexTileEntity.get(), blockPos, blockState);
	}

	/**
	 * Creates an entity at the origin with the block's default state, for use outside any world.
	 */
	public TRexSkullTileEntity() {
		this(new BlockPos(0,0,0), Extras.trexSkull.get().m_49966_());
	}
	
	@Override
	public void m_183515_(CompoundTag nbt) {
		super.m_183515_(nbt);
		if (data != null) {
			nbt.m_128365_("TrexSkullData", data);
		}
	}

	@Override
	public void m_142466_(CompoundTag nbt) {
		super.m_142466_(nbt);
		// A missing key yields an empty compound, so data is non-null after any load.
		data = nbt.m_128469_("TrexSkullData");
	}

	@Override
	public Packet<ClientGamePacketListener> m_58483_() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	public CompoundTag m_5995_() {
		CompoundTag tag = new CompoundTag();
		this.m_183515_(tag);
		return tag;
	}

	@Override
	public void handleUpdateTag(CompoundTag tag) {
		this.m_142466_(tag);
	}

	public ItemStack getItemStackFromData() {
		// While data is null, nothing is cached and the empty constant is returned, so a later
		// call retries. Once built, the stack is reused, and later changes to data do not rebuild
		// it.
		if (itemStack == ItemStack.f_41583_) {
			final ItemStack stack = new ItemStack(Extras.trexSkullDummy);
			if (data != null) {
				itemStack = stack;
				itemStack.m_41751_(data);
			}
		}
		return itemStack;
	}

}
