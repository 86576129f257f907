/*
 * Draws the stored item inside the shell, only while the boolean property f_61446_ is true. It
 * moves to the block centre, slides 0.2 blocks toward the facing side and shrinks to 40 percent.
 * It then turns to match the facing and renders the item in the FIXED display context.
 */
package com.brisanix.minersminerals.extras.clam;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.client.ForgeHooksClient;

public class ClamRenderer implements BlockEntityRenderer<ClamTileEntity> {

    public ClamRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(ClamTileEntity clam, float partialTick, PoseStack matrixStack, MultiBufferSource renderTypeBuffer, 
            int combinedLightIn, int combinedOverlayIn) {
        boolean open = clam.m_58900_().m_61143_(BlockStateProperties.f_61446_);
        if (!open) {
            return;
        }
        Direction direction;
        // When m_58898_ is false the state's facing isn't read, and NORTH is used instead.
        if (clam.m_58898_()) {
            direction = clam.m_58900_().m_61143_(BlockStateProperties.f_61374_);
        } else {
            direction = Direction.NORTH;
        }
        ItemStack itemStack = clam.m_8020_(0);
        matrixStack.m_85836_(); // push
        matrixStack.m_85837_(0.5D, 0.265D, 0.5D);
        // e.g. facing EAST (step x 1, z 0) puts the item at x 0.7, z 0.5 within the block.
        matrixStack.m_85837_(direction.m_122429_()*0.2D, 0D, direction.m_122431_()*0.2D);
        matrixStack.m_85841_(0.4F, 0.4F, 0.4F);
        // The facing is re-derived from its index modulo 4 before its angle is read.
        direction = Direction.m_122407_(direction.m_122416_() % 4);
        float angle = -direction.m_122435_();
        // Turns by the negated facing angle and then a further 180 degrees, both about
        // Axis.f_252436_.
        matrixStack.m_252781_(Axis.f_252436_.m_252977_(angle));
        matrixStack.m_252781_(Axis.f_252436_.m_252977_(180F));
        BakedModel bakedModel = Minecraft.m_91087_().m_91291_().m_174264_(itemStack, clam.m_58904_(), null, 0);

        // The inner push isolates what handleCameraTransforms applies; the two pushes must stay
        // matched by the two pops or the pose leaks into later renders.
        matrixStack.m_85836_(); // push
        bakedModel = ForgeHooksClient.handleCameraTransforms(matrixStack, bakedModel, ItemDisplayContext.NONE, false);
        Minecraft.m_91087_().m_91291_().m_115143_(itemStack, ItemDisplayContext.FIXED, false, matrixStack, renderTypeBuffer, combinedLightIn, combinedOverlayIn, bakedModel);
        matrixStack.m_85849_(); // pop
        matrixStack.m_85849_();// pop
    }
}
