/*
 * Draws a SpearEntity as its item's ground model, scaled three times and turned to the entity's
 * interpolated yaw and pitch. The stack comes from SpearEntity.getItemStack, and a foil-flagged
 * spear gets an enchantment added to that cached stack so the model shows a glint.
 */
package com.brisanix.minersminerals.extras.spear;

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
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

public class SpearRenderer extends EntityRenderer<SpearEntity> {

    public SpearRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(SpearEntity spear, float entityYaw, float partialTicks, PoseStack matrixStack,
            MultiBufferSource buffer, int combinedLightIn) {
        matrixStack.m_85836_();
        matrixStack.m_85841_(3.0F, 3.0F, 3.0F);
        // Yaw and pitch are interpolated between their previous and current values by
        // partialTicks, then offset by -90 and -45 degrees.
        matrixStack.m_252781_(
                Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, spear.f_19859_, spear.m_146908_()) - 90.0F));
        matrixStack.m_252781_(
                Axis.f_252403_.m_252977_(Mth.m_14179_(partialTicks, spear.f_19860_, spear.m_146909_()) - 45.0F));
        ItemStack itemStack = spear.getItemStack();

        // The stack is cached on the entity, so only add the glint enchantment once
        if (spear.m_37593_() && EnchantmentHelper.m_44843_(Enchantments.f_44986_, itemStack) == 0) {
            itemStack.m_41663_(Enchantments.f_44986_, 1);
        }

        // The model is resolved with no living entity and a seed of 0.
        BakedModel bakedModel = this.itemRenderer().m_174264_(itemStack, spear.m_9236_(), null, 0);
        // The offset applies in scaled, rotated space, so it moves the model about 0.57 and 0.87
        // in world units.
        matrixStack.m_85837_(-0.19D, -0.29D, 0.0D);
        this.itemRenderer().m_115143_(itemStack, ItemDisplayContext.GROUND, false, matrixStack, buffer, combinedLightIn,
                OverlayTexture.f_118083_, bakedModel);
        // The pose is popped before super, so the parent's drawing is not scaled or rotated.
        matrixStack.m_85849_();
        super.m_7392_(spear, entityYaw, partialTicks, matrixStack, buffer, combinedLightIn);
    }

    private ItemRenderer itemRenderer() {
        return Minecraft.m_91087_().m_91291_();
    }

    @Override
    public ResourceLocation m_5478_(SpearEntity spear) {
        // No texture is returned; drawing goes through the item renderer above.
        return null;
    }

}
