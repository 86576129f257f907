// Stand-in for Minecraft 1.20.1 (host): the creature group enchantment damage bonuses look at.
package net.minecraft.world.entity;

public class MobType {
    public static final MobType f_21640_ = new MobType();
}
