/*
 * Draws a ShurikenEntity as its item model in the GROUND display context. The model is turned by
 * the entity's interpolated yaw and pitch and spun by an angle derived from its position, and the
 * foil flag adds an enchantment so the model renders as enchanted.
 */
package com.brisanix.minersminerals.extras.shuriken;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;

public class ShurikenRenderer extends EntityRenderer<ShurikenEntity> {

	public ShurikenRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public void m_7392_(ShurikenEntity shuriken, float entityYaw, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int light) {
		matrixStack.m_85836_();
		// The spin angle is (x + y - z) times 100: a position of (1, 2, 0.5) gives 250 degrees, so
		// the angle changes as the entity moves.
		float rot = (float) (shuriken.m_20185_() + shuriken.m_20186_() - shuriken.m_20189_()) * 100;
		matrixStack.m_85841_(1, 1, 1);
		matrixStack.m_252781_(Axis.f_252436_.m_252977_(
				Mth.m_14179_(partialTicks, shuriken.f_19859_, shuriken.m_146908_()) - 90));
		matrixStack.m_252781_(
				Axis.f_252403_.m_252977_(Mth.m_14179_(partialTicks, shuriken.f_19860_, shuriken.m_146909_()) - rot));
		// getItemStack builds a new stack on each call, so the enchantment added below never
		// reaches the entity's own stack.
		ItemStack itemStack = shuriken.getItemStack();
		if (shuriken.isFoil()) {
			itemStack.m_41663_(Enchantments.f_44986_, 1);
		}
		BakedModel bakedModel = itemRenderer().m_174264_(itemStack, shuriken.m_9236_(), null, 0);
		// Lowers the model by 0.15 within the already rotated frame.
		matrixStack.m_85837_(0, -0.15, 0);
		itemRenderer().m_115143_(itemStack, ItemDisplayContext.GROUND, false, matrixStack, buffer, light,
				OverlayTexture.f_118083_, bakedModel);
		// Popped before the superclass call, so that call sees none of these transforms.
		matrixStack.m_85849_();
		super.m_7392_(shuriken, entityYaw, partialTicks, matrixStack, buffer, light);
	}

	private ItemRenderer itemRenderer() {
		return Minecraft.m_91087_().m_91291_();
	}

	@Override
	public ResourceLocation m_5478_(ShurikenEntity shuriken) {
		return null;
	}
}
