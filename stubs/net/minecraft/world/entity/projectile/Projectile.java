// Stand-in for Minecraft 1.20.1 (host): a projectile with an owner, shot along its shooter's rotation.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(Entity owner) {
        this.owner = owner;
    }

    public Entity m_19749_() {
        return owner;
    }

    // Without the random spread: the direction from the angles, at the given speed, plus the shooter's motion.
    public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        float r = (float) Math.PI / 180F;
        Vec3 dir = new Vec3(-Math.sin(yRot * r) * Math.cos(xRot * r), -Math.sin((xRot + zRot) * r),
                Math.cos(yRot * r) * Math.cos(xRot * r)).m_82541_().m_82490_(velocity);
        m_146922_(yRot);
        m_146926_(xRot);
        Vec3 motion = shooter.m_20184_();
        m_20256_(dir.m_82549_(new Vec3(motion.f_82479_, shooter.m_20096_() ? 0 : motion.f_82480_, motion.f_82481_)));
    }

    protected void m_5790_(EntityHitResult result) {
    }
}
