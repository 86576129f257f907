// Stand-in for Minecraft 1.20.1 (host): the item renderer; drawing does nothing, every item has one empty model.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Gives every stack one shared empty model and draws nothing; Minecraft resolves each item's own
 * model.
 */
public class ItemRenderer {
    private static final BakedModel MODEL = new BakedModel() {
    };

    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack,
            MultiBufferSource buffer, int light, int overlay, BakedModel model) {
    }

    public void m_115189_(BakedModel model, ItemStack stack, int light, int overlay, PoseStack poseStack,
            VertexConsumer consumer) {
    }

    public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) {
        return MODEL;
    }
}
