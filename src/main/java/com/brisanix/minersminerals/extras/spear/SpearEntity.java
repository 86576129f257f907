/*
 * A projectile for the spear that extends ThrownTrident and sets its private loyalty, foil, stack
 * and dealt-damage state by reflection. The item's registry path travels in the synced ITEM entry
 * and is saved under "Spear" in NBT. From it, getItemStack rebuilds a stack through Main.spears,
 * and m_6882_ chooses the water drag. On an entity hit, the spear computes tier-based damage,
 * applies knockback and enchantment and tier effects, may summon lightning, and plays a sound.
 */
package com.brisanix.minersminerals.extras.spear;

import com.brisanix.minersminerals.Main;
import com.brisanix.minersminerals.Mineral;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SpearEntity extends ThrownTrident {
    /**
     * Default value of ITEM until the throwing constructor or an NBT load replaces it.
     */
    private static final String defaultSpear = "copper_spear";
    // Scary Java Reflection
    private static final EntityDataAccessor<Byte> ID_LOYALTY = ObfuscationReflectionHelper
            .getPrivateValue(ThrownTrident.class, null, "f_37558_");
    private static final EntityDataAccessor<Boolean> ID_FOIL = ObfuscationReflectionHelper
            .getPrivateValue(ThrownTrident.class, null, "f_37554_");
    /**
     * Extra synced string that holds the spear item's registry path.
     */
    private static final EntityDataAccessor<String> ITEM = SynchedEntityData.m_135353_(SpearEntity.class,
            EntityDataSerializers.f_135030_);
    /**
     * Must be set before the throwing constructor runs, because that constructor calls
     * spearType.get().
     */
    public static RegistryObject spearType;
    /**
     * Filled on the first query, so a later change to ITEM is not seen by m_6882_.
     */
    private String cacheNameLookup = null; // Don't look up the spear name every time the water inertia is queried
    /**
     * Null for entities built from the EntityType constructor; getItemStack fills it when first
     * needed.
     */
    private ItemStack stack = null;

    public SpearEntity(EntityType<?> entityType, Level world) {
        super((EntityType) entityType, world);
    }

    public SpearEntity(Level world, LivingEntity thrower, ItemStack spear) {
        super((EntityType) spearType.get(), world);
        this.m_5602_(thrower);
        // Spawns at the thrower's position, 0.1 below the height returned by m_20188_.
        this.m_6034_(thrower.m_20185_(), thrower.m_20188_() - 0.1F, thrower.m_20189_());
        ObfuscationReflectionHelper.setPrivateValue(ThrownTrident.class, this, spear, "f_37555_");
        // Loyalty level and foil flag go into the parent's own synced entries, which were fetched
        // by reflection above.
        this.f_19804_.m_135381_(ID_LOYALTY, (byte) EnchantmentHelper.m_44928_(spear));
        this.f_19804_.m_135381_(ID_FOIL, spear.m_41790_());
        this.f_19804_.m_135381_(ITEM, spearName(spear));
        this.stack = spear;
    }

    private String spearName(ItemStack spear) {
        // Keeps only the path of the key and drops the namespace, so Main.spears and
        // Spear.prismarine are matched by path alone.
        return ForgeRegistries.ITEMS.getKey(spear.m_41720_()).m_135815_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // ITEM must be defined here with a default before it can be set or read.
        f_19804_.m_135372_(ITEM, defaultSpear);
    }

    public ItemStack getItemStack() {
        if (stack == null) {
            // Builds a fresh stack from the synced name, so it has none of the thrown stack's
            // enchantments or damage.
            stack = new ItemStack(Main.spears.get(f_19804_.m_135370_(ITEM)).get());
        }
        return stack;
    }

    protected void m_5790_(EntityHitResult result) {
        Entity entity = result.m_82443_();
        ItemStack spear = m_7941_();
        // Base damage is the tier's m_6631_ value, or 2.5 for an item that is not a Spear, plus 3.
        // For example, a tier value of 2 gives 5.0 before the enchantment bonus.
        float damage = spear.m_41720_() instanceof Spear item ? item.tier.m_6631_() : 2.5F;
        damage += 3.0F;
        if (entity instanceof LivingEntity livingEntity) {
            damage += EnchantmentHelper.m_44833_(spear, livingEntity.m_6336_());
        }

        // Endermen are not set alight. A successful hit on one returns early and skips knockback,
        // effects, the velocity change, lightning and sound.
        boolean isEnderman = entity.m_6095_() == EntityType.f_20566_;
        // The target's fire ticks are saved so they can be restored if the damage is refused.
        int fireTicks = entity.m_20094_();
        if (this.m_6060_() && !isEnderman) {
            entity.m_20254_(5);
        }

        Entity owner = this.m_19749_();
        DamageSource damageSource = m_269291_().m_269525_(this, owner == null ? this : owner);
        // Sets the parent's private dealt-damage flag before the damage is tried, whatever the
        // outcome.
        ObfuscationReflectionHelper.setPrivateValue(ThrownTrident.class, this, true, "f_37556_");
        SoundEvent soundEvent = SoundEvents.f_12514_;
        if (entity.m_6469_(damageSource, damage)) {
            if (isEnderman) {
                return;
            }

            int knockback = ObfuscationReflectionHelper.getPrivateValue(AbstractArrow.class, this, "f_36699_");
            if (knockback > 0) {
                // Uses the horizontal flight direction, scaled by 0.6 per level; for example,
                // level 2 pushes 1.2 along it and 0.1 upward.
                Vec3 knockbackVec = this.m_20184_().m_82542_(1.0D, 0.0D, 1.0D).m_82541_()
                        .m_82490_(knockback * 0.6D);
                // Skips a zero vector, which occurs when the spear flies straight up or down.
                if (knockbackVec.m_82556_() > 0.0D) {
                    entity.m_5997_(knockbackVec.f_82479_, 0.1D, knockbackVec.f_82481_);
                }
            }

            if (entity instanceof LivingEntity livingTarget) {
                if (owner instanceof LivingEntity livingOwner) {
                    EnchantmentHelper.m_44823_(livingTarget, owner);
                    EnchantmentHelper.m_44896_(livingOwner, livingTarget);
                    // The tier effect applies only when the owner is a living entity, and the cast
                    // expects the rebuilt stack to hold a Spear.
                    Main.tryEffect(((Spear) getItemStack().m_41720_()).tier, livingTarget);
                }

                this.m_7761_(livingTarget);
            }
        } else {
            // When the damage is refused, the target's earlier fire ticks are restored.
            entity.m_7311_(fireTicks);
        }

        // Reverses the velocity and shrinks it to 1% horizontally and 10% vertically, so the spear
        // drops back off the target.
        this.m_20256_(this.m_20184_().m_82542_(-0.01D, -0.1D, -0.01D));
        float soundVolume = 1.0F;
        boolean electrum = false;
        // The electrum flag is set first, so an electrum spear summons lightning regardless of sky,
        // also in a thunderstorm with channeling.
        if (this.m_9236_() instanceof ServerLevel
                && ((electrum = ((Spear) getItemStack().m_41720_()).tier == Mineral.ELECTRUM)
                        || this.m_9236_().m_46470_() && EnchantmentHelper.m_44936_(spear))) {
            BlockPos blockPos = entity.m_20183_();
            // Channeling needs open sky above the target, but electrum does not.
            if (this.m_9236_().m_45527_(blockPos) || electrum) {
                LightningBolt lightning = EntityType.f_20465_.m_20615_(this.m_9236_());
                lightning.m_20219_(Vec3.m_82539_(blockPos));
                // Only a server player is recorded as the lightning's cause.
                lightning.m_20879_(owner instanceof ServerPlayer serverOwner ? serverOwner : null);
                this.m_9236_().m_7967_(lightning);
                soundEvent = SoundEvents.f_12521_;
                soundVolume = 5.0F;
            }
        }
        this.m_5496_(soundEvent, soundVolume, 1.0F);

    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // Reads the path that m_7380_ wrote.
        this.f_19804_.m_135381_(ITEM, nbt.m_128461_("Spear"));
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        // The saved name comes from m_7941_, not from the ITEM entry.
        nbt.m_128359_("Spear", spearName(m_7941_()));
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected float m_6882_() {
        // The lookup waits for the first query because ITEM may still hold the default during
        // construction.
        if (this.cacheNameLookup == null)
            this.cacheNameLookup = f_19804_.m_135370_(ITEM);
        // Prismarine keeps the parent's water drag; every other spear uses 0.60.
        return this.cacheNameLookup.equals(Spear.prismarine) ? super.m_6882_() : 0.60F;
    }

}
