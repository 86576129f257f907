// Stand-in for Minecraft 1.20.1 (host): the enderman, which projectiles do not hurt.
package net.minecraft.world.entity.monster;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class EnderMan extends LivingEntity {
    public EnderMan(EntityType<? extends EnderMan> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Projectile hits just return false; vanilla teleports the enderman away.
        return !(source.m_7640_() instanceof Projectile) && super.m_6469_(source, amount);
    }
}
