// Stand-in for Minecraft 1.20.1 (host): factory of the damage sources the code uses.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    public DamageSource m_269525_(Entity trident, Entity owner) {
        return new DamageSource("trident", trident, owner);
    }
}
