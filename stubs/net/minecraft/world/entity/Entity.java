// Stand-in for Minecraft 1.20.1 (host): an entity with position, motion, rotation, fire, removal and synched data.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData f_19804_;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    public double f_19791_;
    private Vec3 delta = new Vec3(0, 0, 0);
    private float yRot, xRot;
    public float f_19859_, f_19860_;
    protected float eyeHeight;
    protected boolean onGround, shiftKeyDown;
    private int fireTicks;
    private RemovalReason removalReason;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.eyeHeight = type.height * 0.85F;
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
    }

    protected void m_8097_() {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    public void m_8119_() {
        f_19859_ = yRot;
        f_19860_ = xRot;
        f_19791_ = y;
        if (fireTicks > 0) {
            fireTicks--;
        }
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public Level m_20193_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double m_20188_() {
        return y + eyeHeight;
    }

    public void m_20343_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6034_(double x, double y, double z) {
        m_20343_(x, y, z);
    }

    public void m_20219_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    /**
     * Adds the whole vector with no collision checks and leaves onGround as it was; Minecraft's
     * move collides with blocks and updates onGround.
     */
    public void m_6478_(MoverType type, Vec3 move) {
        m_6034_(x + move.f_82479_, y + move.f_82480_, z + move.f_82481_);
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public Vec3 m_20184_() {
        return delta;
    }

    public void m_20256_(Vec3 delta) {
        this.delta = delta;
    }

    public void m_5997_(double dx, double dy, double dz) {
        delta = delta.m_82549_(new Vec3(dx, dy, dz));
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public boolean m_20096_() {
        return onGround;
    }

    public boolean m_6047_() {
        return shiftKeyDown;
    }

    public void m_20260_(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean m_5833_() {
        return false;
    }

    // Water at the entity's block, or rain (a thunderstorm under open sky).
    public boolean m_20070_() {
        BlockPos pos = m_20183_();
        return level.m_6425_(pos).m_76152_() == Fluids.f_76193_ || level.m_46470_() && level.m_45527_(pos);
    }

    public int m_20094_() {
        return fireTicks;
    }

    public void m_7311_(int ticks) {
        fireTicks = ticks;
    }

    public void m_20254_(int seconds) {
        fireTicks = Math.max(fireTicks, seconds * 20);
    }

    public boolean m_6060_() {
        return fireTicks > 0;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public DamageSources m_269291_() {
        return new DamageSources();
    }

    /**
     * Plays nothing; Minecraft plays the sound at the entity unless it is silent.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    public void m_6123_(Player player) {
    }

    public void m_213846_(net.minecraft.network.chat.Component message) {
    }

    public boolean m_6084_() {
        return removalReason == null;
    }

    /**
     * A later call overwrites the reason here; Minecraft keeps the first one and also makes the
     * entity and its passengers stop riding.
     */
    public void m_142687_(RemovalReason reason) {
        removalReason = reason;
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    /**
     * Only two of Minecraft's five removal reasons.
     */
    public enum RemovalReason {
        KILLED, DISCARDED
    }
}
