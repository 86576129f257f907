// Stand-in for Minecraft 1.20.1 (host): the hand used for an interaction.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
