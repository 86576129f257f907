/*
 * A flat fossil block that covers the whole cell and is 4 units tall. Stepping on it gives any
 * living entity a fixed mob effect, and server-side players also get a translated message.
 */
package com.brisanix.minersminerals.extras;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DinoFootprint extends HorizontalFossilBlock {

    protected DinoFootprint(BlockBehaviour.Properties properties) {
        // Both shapes are the same slab, so the outline does not change with facing.
        super(properties, m_49796_(0.0, 0.0, 0.0, 16.0, 4.0, 16.0), m_49796_(0.0, 0.0, 0.0, 16.0, 4.0, 16.0));
    }

    private static final Component stepMessage = Component.m_237115_("minersminerals.dinostepmessage");

    @Override
    public void m_141947_(Level world, BlockPos position, BlockState state, Entity stepper) {
        if (stepper instanceof LivingEntity living) {
            // Lasts 500 ticks at amplifier 1. The three flags pass ambient false, visible false
            // and show-icon true.
            MobEffectInstance effect = new MobEffectInstance(MobEffects.f_19596_, 500, 1, false, false, true);
            living.m_7292_(effect);
            // Only a ServerPlayer gets the message, sent with true as the second argument. Other
            // living entities only get the effect.
            if (stepper instanceof ServerPlayer player) {
                player.m_5661_(stepMessage, true);
            }
        }
    }

}
