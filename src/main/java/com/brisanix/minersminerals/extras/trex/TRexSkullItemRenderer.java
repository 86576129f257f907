/*
 * Draws the skull item by pointing a single detached TRexSkullTileEntity at the item's tag and
 * handing it to the block entity render dispatcher, so the item and the placed block share one
 * drawing path. Before that, the pose is moved and scaled for the display context, with an extra
 * tilt in the GUI. The detached entity is created on first use and reused for every later item
 * this instance renders.
 */
package com.brisanix.minersminerals.extras.trex;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class TRexSkullItemRenderer extends BlockEntityWithoutLevelRenderer {
	/**
	 * This stays null until getTileEntity first runs.
	 */
	private TRexSkullTileEntity virtualTileEntity;

	public TRexSkullItemRenderer() {
		super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
	}

	@Override
	public void m_108829_(ItemStack itemStack, ItemDisplayContext transformType, PoseStack matrixStack,
			MultiBufferSource buffer, int combinedLightIn, int combinedOverlayIn) {
		// The tag is written onto the shared stack on each call, replacing whatever the last
		// rendered item left there; an item with no tag clears it.
		getTileEntity().getItemStackFromData().m_41751_(itemStack.m_41783_());
		double offset = 0.35;
		// Both hands share one transform within each person view. NONE and any other context draw
		// with the pose untouched.
		switch (transformType) {
		case THIRD_PERSON_LEFT_HAND:
			matrixStack.m_85837_(offset, 0.1, 0.2);
			matrixStack.m_85841_(0.3F, 0.3F, 0.3F);
			break;
		case THIRD_PERSON_RIGHT_HAND:
			matrixStack.m_85837_(offset, 0.1, 0.2);
			matrixStack.m_85841_(0.3F, 0.3F, 0.3F);
			break;
		case FIRST_PERSON_LEFT_HAND:
			matrixStack.m_85837_(offset, 0.2, 0.2);
			matrixStack.m_85841_(0.3F, 0.3F, 0.3F);
			break;
		case FIRST_PERSON_RIGHT_HAND:
			matrixStack.m_85837_(offset, 0.2, 0.2);
			matrixStack.m_85841_(0.3F, 0.3F, 0.3F);
			break;
		case HEAD:
			matrixStack.m_85837_(0.1, -0.15, -0.45);
			matrixStack.m_85841_(0.8F, 0.8F, 0.8F);
			break;
		case GUI:
			matrixStack.m_85837_(0.42, 0.02, 0.0);
			matrixStack.m_85841_(0.44F, 0.44F, 0.44F);
			matrixStack.m_252781_(Axis.f_252495_.m_252977_(-20F));
			matrixStack.m_252781_(Axis.f_252392_.m_252977_(-140f));
			break;
		case GROUND:
			matrixStack.m_85837_(0.3, 0.3, 0.2);
			matrixStack.m_85841_(0.4F, 0.4F, 0.4F);
			break;
		case FIXED:
			matrixStack.m_85837_(0.25, 0.1, -0.1);
			matrixStack.m_85841_(0.5F, 0.5F, 0.5F);
			break;
		case NONE:
		default:
			break;
		}
		// The dispatcher receives the detached entity with the tag just set, not any block in the
		// world.
		Minecraft.m_91087_().m_167982_().m_112272_(getTileEntity(), matrixStack, buffer, combinedLightIn, combinedOverlayIn);
	}

	private TRexSkullTileEntity getTileEntity() {
		if (virtualTileEntity == null) {
			// The data holds an empty TrexSkullData. This makes getItemStackFromData see non-null
			// data on its first call and replace the empty stack with a dummy stack, which m_108829_
			// can then retag.
			virtualTileEntity = new TRexSkullTileEntity(); 
			virtualTileEntity.data = new CompoundTag(); 
			virtualTileEntity.data.m_128365_("TrexSkullData", new CompoundTag());
		}
		return virtualTileEntity; 
	}

}
