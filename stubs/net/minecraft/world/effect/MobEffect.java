// Stand-in for Minecraft 1.20.1 (host): a status effect type.
package net.minecraft.world.effect;

public class MobEffect {
}
