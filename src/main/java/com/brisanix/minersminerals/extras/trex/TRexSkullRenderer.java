/*
 * Draws a placed skull as its item model. The stack rebuilt from the block entity's data is used,
 * or a dummy skull stack when there is none. The model is enlarged five times, turned to the
 * block's facing and rendered with the ground camera transform on the block texture atlas. A glint
 * layer is added when the stack reports foil.
 */
package com.brisanix.minersminerals.extras.trex;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexMultiConsumer;
import com.mojang.math.Axis;
import com.brisanix.minersminerals.extras.Extras;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.client.ForgeHooksClient;

public class TRexSkullRenderer implements BlockEntityRenderer<TRexSkullTileEntity> {
	private final ItemStack empty;

	public TRexSkullRenderer(BlockEntityRendererProvider.Context renderDispatcher) {
		empty = new ItemStack(Extras.trexSkullDummy); 
	}

	@Override
	public void m_6922_(TRexSkullTileEntity tileEntity, float partialTick, PoseStack matrixStack, MultiBufferSource renderTypeBuffer,
			int combinedLightIn, int combinedOverlayIn) {
		Direction direction;
		// When this check fails, the facing property is not read and NORTH is used instead.
		if (tileEntity.m_58898_()) {
			direction = tileEntity.m_58900_().m_61143_(BlockStateProperties.f_61372_);
		} else {
			direction = Direction.NORTH;
		}
		ItemStack itemStack = tileEntity.getItemStackFromData();
		// The stack is compared by identity with the empty constant, which is the value the block
		// entity returns while it has no data.
		if (itemStack == ItemStack.f_41583_ || itemStack == null) {
			itemStack = empty; 
		}
		// This push and the one after the model lookup are matched by the two pops at the end.
		matrixStack.m_85836_();
		// Rotation happens about the block's center, so the pose moves there first.
		matrixStack.m_85837_(0.5D, 0.5D, 0.5D);
		// The facing's index is reduced modulo 4 before being mapped back to a direction whose
		// angle drives the turn.
		final Direction rotatedDirection = Direction.m_122407_(direction.m_122416_() % 4);
		final float angle = -rotatedDirection.m_122435_();
		matrixStack.m_252781_(Axis.f_252436_.m_252977_(angle));
		matrixStack.m_85837_(0.0D, -0.2343D, -0.1565D);
		// Scaling comes after the offset, so the offset is not multiplied by five.
		matrixStack.m_85841_(5.0F, 5.0F, 5.0F);
		matrixStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
		BakedModel bakedModel = this.itemRenderer().m_174264_(itemStack, tileEntity.m_58904_(), null, 0);
		matrixStack.m_85836_();
		bakedModel = ForgeHooksClient.handleCameraTransforms(matrixStack, bakedModel,
				ItemDisplayContext.GROUND, false);
		matrixStack.m_85837_(-0.5D, -0.5D, -0.5D);
		final RenderType renderType = RenderType.m_110458_(InventoryMenu.f_39692_);
		// Foil stacks write through a combined consumer that feeds the same vertices to both the
		// glint buffer and the base buffer.
		final VertexConsumer vertexConsumer = itemStack.m_41790_()
				? VertexMultiConsumer.m_86168_(
						renderTypeBuffer.m_6299_(RenderType.m_110493_()), renderTypeBuffer.m_6299_(renderType))
				: renderTypeBuffer.m_6299_(renderType);
		this.itemRenderer().m_115189_(bakedModel, itemStack, combinedLightIn, OverlayTexture.f_118083_, matrixStack, vertexConsumer);
		matrixStack.m_85849_();
		matrixStack.m_85849_();
		renderTypeBuffer.m_6299_(Sheets.m_110792_());
	}

	private ItemRenderer itemRenderer() {
		return Minecraft.m_91087_().m_91291_();
	}

}
