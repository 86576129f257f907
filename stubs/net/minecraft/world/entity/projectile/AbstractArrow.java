// Stand-in for Minecraft 1.20.1 (host): an arrow-like projectile: flies with drag and gravity, sticks in the
// first solid block, then counts its time in the ground and despawns after 1200 ticks.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    private int f_36699_;
    private int life;
    private boolean noPhysics;
    protected boolean f_36703_;
    protected int f_36704_;
    public Pickup f_36705_ = Pickup.DISALLOWED;
    public int f_36706_;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    // As vanilla: a player owner makes it pickable (creative players: creative only).
    @Override
    public void m_5602_(Entity owner) {
        super.m_5602_(owner);
        if (owner instanceof Player player) {
            f_36705_ = player.m_150110_().f_35937_ ? Pickup.CREATIVE_ONLY : Pickup.ALLOWED;
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36706_ > 0) {
            f_36706_--;
        }
        // A stuck arrow never falls again; vanilla drops it when the block it is in changes.
        if (f_36703_ && !noPhysics) {
            if (!m_9236_().f_46443_) {
                m_6901_();
            }
            f_36704_++;
            return;
        }
        f_36704_ = 0;
        Vec3 d = m_20184_();
        m_6034_(m_20185_() + d.f_82479_, m_20186_() + d.f_82480_, m_20189_() + d.f_82481_);
        BlockPos pos = m_20183_();
        // Only the block at the new position is tested and no entity is ever hit; vanilla traces
        // the whole step against blocks and entities.
        if (!noPhysics && !m_9236_().m_8055_(pos).m_60795_()) {
            f_36703_ = true;
            f_36706_ = 7;
            m_20256_(new Vec3(0, 0, 0));
            return;
        }
        float drag = m_20070_() ? m_6882_() : 0.99F;
        m_20256_(d.m_82490_(drag).m_82549_(new Vec3(0, noPhysics ? 0 : -0.05, 0)));
    }

    protected void m_6901_() {
        if (++life >= 1200) {
            m_142687_(RemovalReason.DISCARDED);
        }
    }

    protected float m_6882_() {
        return 0.6F;
    }

    protected abstract ItemStack m_7941_();

    protected void m_7761_(LivingEntity target) {
    }

    public void m_36735_(int knockback) {
        f_36699_ = knockback;
    }

    public void m_36790_(boolean noPhysics) {
        this.noPhysics = noPhysics;
    }

    public boolean m_36797_() {
        return noPhysics;
    }

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
