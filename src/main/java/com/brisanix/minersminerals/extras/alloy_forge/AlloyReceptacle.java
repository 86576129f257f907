/*
 * Defines the receptacle block that sits under an alloy forge and holds an
 * AlloyReceptacleTileEntity. On the server, using it opens the receptacle's screen only when the
 * block above is an AlloyForge whose isValidMultiblock passes, and otherwise sends
 * AlloyForge.invalidMultiblockMessage. Replacing it with a different block drops its contents, and
 * a named item stack passes its name to the new block entity.
 */
package com.brisanix.minersminerals.extras.alloy_forge;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class AlloyReceptacle extends BaseEntityBlock {

  public AlloyReceptacle(BlockBehaviour.Properties properties) {
    super(properties);
  }

  public InteractionResult m_6227_(BlockState blockState, Level world, BlockPos pos, Player player,
      InteractionHand hand, BlockHitResult hitResult) {
    // Client side reports success without acting; the server does the work and returns CONSUME.
    if (world.f_46443_) {
      return InteractionResult.SUCCESS;
    } else {
      BlockEntity blockentity = world.m_7702_(pos);
      if (blockentity instanceof AlloyReceptacleTileEntity receptacle) {
        // Assumes an AlloyForge block above always carries an AlloyForgeTileEntity; the check can
        // also update that forge's cook time and soul state.
        if (world.m_8055_(pos.m_7494_()).m_60734_() instanceof AlloyForge && ((AlloyForgeTileEntity) world.m_7702_(pos.m_7494_())).isValidMultiblock()) {
          NetworkHooks.openScreen((ServerPlayer) player, receptacle, pos);
        } else {
          player.m_213846_(AlloyForge.invalidMultiblockMessage);
        }
      }

      return InteractionResult.CONSUME;
    }
  }

  @Override
  public void m_6810_(BlockState oldBlockState, Level world, BlockPos pos, BlockState newBlockState,
      boolean isMoving) {
    // Runs only when the block type changes, not on a state change of the same block, so contents
    // survive property updates.
    if (!oldBlockState.m_60713_(newBlockState.m_60734_())) {
      BlockEntity blockentity = world.m_7702_(pos);
      if (blockentity instanceof Container container) {
        // Drops the container's items at the position, then notifies neighbours of the change.
        Containers.m_19002_(world, pos, container);
        world.m_46717_(pos, this);
      }

      super.m_6810_(oldBlockState, world, pos, newBlockState, isMoving);
    }
  }

  public BlockEntity m_142194_(BlockPos pos, BlockState state) {
    return new AlloyReceptacleTileEntity(pos, state);
  }

  public RenderShape m_7514_(BlockState blockState) {
    return RenderShape.MODEL;
  }

  @Override
  public void m_6402_(Level world, BlockPos pos, BlockState blockState, LivingEntity entity,
      ItemStack itemStack) {
    // A custom stack name is copied onto the block entity.
    if (itemStack.m_41788_()) {
      BlockEntity blockentity = world.m_7702_(pos);
      if (blockentity instanceof AlloyReceptacleTileEntity receptacle) {
        receptacle.m_58638_(itemStack.m_41786_());
      }
    }

  }

  public boolean m_7278_(BlockState blockState) {
    return true;
  }

  public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
    return AbstractContainerMenu.m_38918_(world.m_7702_(pos));
  }

}
