/*
 * Implements the projectile thrown by Shuriken, keeping its own stack in tridentItem plus four
 * synced values: loyalty level, foil flag, thrower name and the item's registry name. On an entity
 * hit, m_5790_ derives damage from the stack's tier, applies knockback, enchantment hooks and the
 * tier effect, damps the motion and may spawn lightning. Each tick, m_8119_ steers a loyal
 * shuriken toward its owner once dealtDamage is set. Player contact and the lifeTime expiry in
 * m_6901_ both credit a shot back by raising the count on a matching inventory stack.
 */
package com.brisanix.minersminerals.extras.shuriken;

import com.brisanix.ezmodlib.EzModLib;
import com.brisanix.minersminerals.Main;
import com.brisanix.minersminerals.Mineral;
import com.brisanix.minersminerals.extras.spear.SpearEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ShurikenEntity extends AbstractArrow {
	/**
	 * Synced name in use until the throwing constructor or m_7378_ replaces it; getItemStack looks
	 * it up in Main.shurikens.
	 */
	private static final String defaultShuriken = "copper_shuriken";
	private static final EntityDataAccessor<Byte> ID_LOYALTY = ObfuscationReflectionHelper
			.getPrivateValue(ThrownTrident.class, null, "f_37558_"); // Reuses the trident's loyalty data key
	private static final EntityDataAccessor<Boolean> ID_FOIL = ObfuscationReflectionHelper
			.getPrivateValue(ThrownTrident.class, null, "f_37554_"); // Reuses the trident's foil data key
	private static final EntityDataAccessor<String> ID_OWNER = SynchedEntityData.m_135353_(SpearEntity.class,
			EntityDataSerializers.f_135030_);
	private static final EntityDataAccessor<String> ITEM = SynchedEntityData.m_135353_(SpearEntity.class,
			EntityDataSerializers.f_135030_);
	/**
	 * Supplies the entity type to the throwing constructor, so it must be assigned before any
	 * Shuriken is thrown.
	 */
	public static RegistryObject shurikenType;
	/**
	 * Counts m_6901_ calls toward Shuriken.lifeTime.
	 */
	private int life;
	/**
	 * Placeholder until the throwing constructor or m_7378_ stores the real stack; damage,
	 * enchantment checks and saving all read from it.
	 */
	private ItemStack tridentItem = new ItemStack(Items.f_42713_);
	/**
	 * Set on an entity hit and after more than four ticks in the ground; with an owner present it
	 * starts the loyalty return, and it is saved as DealtDamage.
	 */
	private boolean dealtDamage;
	/**
	 * Counts return ticks; the return sound plays only while this is still zero.
	 */
	public int clientSideReturnTridentTickCount;
	/**
	 * Filled from ITEM on the first m_6882_ call and never refreshed, so later changes to ITEM are
	 * not seen there.
	 */
	private String cachedNameLookup = null;

	public ShurikenEntity(EntityType<?> shuriken, Level world) {
		super((EntityType<? extends AbstractArrow>) shuriken, world);
	}

	// Called when thrown
	public ShurikenEntity(Level world, LivingEntity thrower, ItemStack shuriken) {
		super((EntityType<? extends AbstractArrow>) shurikenType.get(), world);
		this.m_5602_(thrower);
		// Starts at the thrower's x and z, 0.1 below its m_20188_ height.
		this.m_6034_(thrower.m_20185_(), thrower.m_20188_() - 0.1F, thrower.m_20189_());
		this.tridentItem = shuriken;
		// Stored as a byte; m_7378_ recomputes it from the restored stack.
		this.f_19804_.m_135381_(ID_LOYALTY, (byte) EnchantmentHelper.m_44928_(shuriken));
		this.f_19804_.m_135381_(ID_FOIL, shuriken.m_41790_());
		// Non-player throwers get an empty name, which m_6901_ compares against player names when
		// crediting.
		this.f_19804_.m_135381_(ID_OWNER, thrower instanceof Player player ? player.m_7755_().getString() : "");
		this.f_19804_.m_135381_(ITEM, shurikenName(shuriken));
	}

	// Called via server
	@OnlyIn(Dist.CLIENT)
	public ShurikenEntity(Level world, double x, double y, double z) {
		super(EntityType.f_20487_, x, y, z, world);
	}

	private String shurikenName(ItemStack shuriken) {
		return ForgeRegistries.ITEMS.getKey(shuriken.m_41720_()).m_135815_();
	}

	/**
	 * Gives the four synced keys starting values; the setters in the throwing constructor and in
	 * m_7378_ overwrite them.
	 */
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ITEM, defaultShuriken);
		this.f_19804_.m_135372_(ID_OWNER, "");
		this.f_19804_.m_135372_(ID_LOYALTY, (byte) 0);
		this.f_19804_.m_135372_(ID_FOIL, false);
	}

	public ItemStack getItemStack() {
		// Builds a plain one-item stack from the synced name, so the thrown stack's tag and
		// enchantments are absent; the renderer draws from this.
		return new ItemStack(Main.shurikens.get(f_19804_.m_135370_(ITEM)).get());
	}

	protected ItemStack m_7941_() {
		return this.tridentItem.m_41777_();
	}

	@OnlyIn(Dist.CLIENT)
	public boolean isFoil() {
		return this.f_19804_.m_135370_(ID_FOIL);
	}

	// Hit Sound
	protected SoundEvent m_7239_() {
		return SoundEvents.f_12515_;
	}

	// Hit Entity
	protected void m_5790_(EntityHitResult result) {
		Entity entity = result.m_82443_();
		ItemStack shuriken = this.m_7941_();
		// Calculate damage
		float damage;
		if (shuriken.m_41720_() instanceof Shuriken item) {
			damage = item.tier.m_6631_();
		} else {
			damage = 2.5F;
		}
		// A Shuriken with a tier value of 4 reaches 5 here; any other item gives 2.5 + 1 = 3.5,
		// before the enchantment bonus.
		damage += 1;
		if (entity instanceof LivingEntity livingEntity) {
			damage += EnchantmentHelper.m_44833_(shuriken, livingEntity.m_6336_());
		}

		// An f_20566_ target is never set alight, and after a successful hit the method returns at
		// once, skipping knockback, effects, motion change, lightning and sound.
		boolean isEnderman = entity.m_6095_() == EntityType.f_20566_;
		// Saved so the target's fire time can be restored if the damage call is rejected.
		int fireTicks = entity.m_20094_();
		if (this.m_6060_() && !isEnderman) {
			entity.m_20254_(5);
		}

		Entity owner = this.m_19749_();
		DamageSource damagesource = this.m_269291_().m_269525_(this, owner == null ? this : owner);
		// Set before damage is applied, so even a rejected hit starts the loyalty return.
		this.dealtDamage = true;
		SoundEvent soundEvent = SoundEvents.f_12514_;
		if (entity.m_6469_(damagesource, damage)) {
			if (isEnderman) {
				return;
			}

			// Knockback
			int knockback = (int) ObfuscationReflectionHelper.getPrivateValue(AbstractArrow.class, this,
					"f_36699_");
			if (knockback > 0) {
				// With a knockback of 2, the horizontal motion is normalized and scaled to length
				// 1.2, then applied with a fixed 0.1 upward part; purely vertical motion gives a
				// zero vector and no push.
				Vec3 vector3d = this.m_20184_().m_82542_(1.0D, 0.0D, 1.0D).m_82541_()
						.m_82490_(knockback * 0.6D);
				if (vector3d.m_82556_() > 0.0D) {
					entity.m_5997_(vector3d.f_82479_, 0.1D, vector3d.f_82481_);
				}
			}

			if (entity instanceof LivingEntity livingTarget) {
				if (owner instanceof LivingEntity livingOwner) {
					// The enchantment hooks and the tier effect need a LivingEntity owner; m_7761_
					// below runs for any living target.
					EnchantmentHelper.m_44823_(livingTarget, owner);
					EnchantmentHelper.m_44896_(livingOwner, livingTarget);
					// Mineral Effect, for a Shuriken stack only, as with the damage above
					if (shuriken.m_41720_() instanceof Shuriken item) {
						Main.tryEffect(item.tier, livingTarget);
					}
				}
				this.m_7761_(livingTarget);
			}
		} else {
			// Undoes the m_20254_ call made above when the hit was rejected.
			entity.m_7311_(fireTicks);
		}

		// Reverses and damps the motion: (1, -0.5, 0) becomes (-0.01, 0.05, 0).
		this.m_20256_(this.m_20184_().m_82542_(-0.01D, -0.1D, -0.01D));
		float volume = 1.0F;
		boolean electrum = false;
		// Strikes on a 1-in-20 roll for an ELECTRUM tier, or when both world and enchantment checks
		// pass. The flag is set only by the roll, and then the sky check is skipped.
		if (this.m_9236_() instanceof Level && (EzModLib.rand.nextInt(20) == 1 && (electrum = ((Shuriken) this.getItemStack().m_41720_()).tier == Mineral.ELECTRUM)
				|| this.m_9236_().m_46470_() && EnchantmentHelper.m_44936_(shuriken))) {
			BlockPos blockpos = entity.m_20183_();
			// The electrum flag skips the m_45527_ test at the target's position.
			if (this.m_9236_().m_45527_(blockpos) || electrum) {
				LightningBolt lightning = EntityType.f_20465_.m_20615_(this.m_9236_());
				lightning.m_20219_(Vec3.m_82539_(blockpos));
				lightning.m_20879_(owner instanceof ServerPlayer serverOwner ? serverOwner : null);
				this.m_9236_().m_7967_(lightning);
				soundEvent = SoundEvents.f_12521_;
				// A strike replaces the hit sound with the lightning sound at volume 5.
				volume = 5.0F;
			}
		}

		this.m_5496_(soundEvent, volume, 1.0F);
	}

	public void m_8119_() {
		// Repurposing ticks in ground variable
		if (this.f_36704_ > 4) {
			this.dealtDamage = true;
		}

		Entity entity = this.m_19749_();
		if ((this.dealtDamage || this.m_36797_()) && entity != null) {
			int loyalty = this.f_19804_.m_135370_(ID_LOYALTY);
			// With loyalty at zero or below, or an owner failing isAcceptableReturnOwner, flight
			// is left unchanged.
			if (loyalty <= 0 || this.isAcceptableReturnOwner()) {
				if (loyalty > 0) {
					this.m_36790_(true);
					Vec3 toOwner = new Vec3(entity.m_20185_() - this.m_20185_(), entity.m_20188_() - this.m_20186_(),
							entity.m_20189_() - this.m_20189_());
					// Raises y by 1.5% of the vertical gap per loyalty level: with loyalty 2 and
					// the owner 10 higher, y rises by 0.3.
					this.m_20343_(this.m_20185_(),
							this.m_20186_() + toOwner.f_82480_ * 0.015D * loyalty, this.m_20189_());
					if (this.m_9236_().f_46443_) {
						this.f_19791_ = this.m_20186_();
					}

					// New motion is 95% of the old plus a unit vector toward the owner scaled by
					// 0.05 per level, e.g. 0.15 for loyalty 3.
					double returnSpeed = 0.05D * loyalty;
					this.m_20256_(this.m_20184_().m_82490_(0.95D).m_82549_(toOwner.m_82541_().m_82490_(returnSpeed)));
					if (this.clientSideReturnTridentTickCount == 0) {
						this.m_5496_(SoundEvents.f_12516_, 10.0F, 1.0F);
					}

					++this.clientSideReturnTridentTickCount;
				}
			}
		}

		super.m_8119_();
	}

	/**
	 * False for a missing owner or one failing m_6084_; a ServerPlayer owner must also fail
	 * m_5833_.
	 */
	private boolean isAcceptableReturnOwner() {
		Entity entity = this.m_19749_();
		if (entity != null && entity.m_6084_()) {
			return !(entity instanceof ServerPlayer) || !entity.m_5833_();
		} else {
			return false;
		}
	}

	/**
	 * Requires an absent or matching owner, a level with f_46443_ false, f_36703_ or m_36797_, and
	 * f_36706_ not above zero; with f_35937_ set the entity is discarded without crediting any
	 * stack.
	 */
	public void m_6123_(Player player) {
		Entity entity = this.m_19749_();
		if ((entity == null || entity.m_20148_() == player.m_20148_()) && !this.m_9236_().f_46443_
				&& (this.f_36703_ || this.m_36797_()) && this.f_36706_ <= 0) {
			if (player.m_150110_().f_35937_) {
				player.m_7938_(this, 1);
				this.m_142687_(Entity.RemovalReason.DISCARDED);
			} else {
				// Pickup code
				boolean pickupsAllowed = this.f_36705_ == AbstractArrow.Pickup.ALLOWED;
				if (pickupsAllowed
						|| this.m_36797_() && this.m_19749_().m_20148_() == player.m_20148_()) {
					// The entity is discarded next even if no stack accepted the credit.
					this.pickup(player, false);
					player.m_7938_(this, 1);
					this.m_142687_(Entity.RemovalReason.DISCARDED);
				}
			}

		}
	}

	/**
	 * Offers the credit to each f_35974_ stack in order, stopping at the first that takes it, then
	 * to entry 0 of f_35976_; defaultValue is returned only when none accepted.
	 */
	private boolean pickup(Player player, boolean defaultValue) {
		for (ItemStack stack : player.m_150109_().f_35974_) {
			if (check(stack, false)) {
				return true;
			}
		}
		return check(player.m_150109_().f_35976_.get(0), defaultValue);
	}

	private boolean check(ItemStack stack, boolean defaultValue) {
		// Requires the same item and equal m_41785_ contents as the held stack.
		if (stack.m_41720_() == this.m_7941_().m_41720_() && stack.m_41785_().equals(this.m_7941_().m_41785_())) {
			CompoundTag tag = stack.m_41783_();
			// A stack with no tag would read as full in Shuriken, so it is refused here as well.
			if (tag == null) {
				return false;
			}
			int count = Shuriken.stackSize;
			if (tag.m_128441_(Shuriken.shurikenCount)) {
				count = tag.m_128451_(Shuriken.shurikenCount);
			}
			// Counts are capped at stackSize; a stack at or above that is skipped.
			if (count < Shuriken.stackSize) {
				// A count of 15 becomes 16 and reports success; the next credit to that stack is
				// refused.
				count++;
				tag.m_128405_(Shuriken.shurikenCount, count);
				stack.m_41751_(tag);
				return true;
			}
		}
		return defaultValue;
	}

	public void m_7378_(CompoundTag nbt) {
		super.m_7378_(nbt);
		// Type 10 is a compound tag; without one, the placeholder stack stays.
		if (nbt.m_128425_("Trident", 10)) {
			this.tridentItem = ItemStack.m_41712_(nbt.m_128469_("Trident"));
		}

		this.dealtDamage = nbt.m_128471_("DealtDamage");
		// Loyalty is recomputed from the restored stack, while ITEM comes from the Shuriken string
		// written by m_7380_.
		f_19804_.m_135381_(ID_LOYALTY, (byte) EnchantmentHelper.m_44928_(this.tridentItem));
		f_19804_.m_135381_(ITEM, nbt.m_128461_("Shuriken"));
	}

	public void m_7380_(CompoundTag nbt) {
		super.m_7380_(nbt);
		nbt.m_128365_("Trident", this.tridentItem.m_41739_(new CompoundTag()));
		nbt.m_128379_("DealtDamage", this.dealtDamage);
		// The saved name comes from the held stack, not from the synced ITEM value.
		nbt.m_128359_("Shuriken", shurikenName(m_7941_()));
	}

	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	protected float m_6882_() {
		if (cachedNameLookup == null) {
			cachedNameLookup = f_19804_.m_135370_(ITEM);
		}
		// Prismarine and starfish names return 0.99; every other name uses the superclass value.
		return cachedNameLookup.equals(Shuriken.prismarine) || cachedNameLookup.equals("starfish_shuriken") ? 0.99F
				: super.m_6882_();
	}

	public void m_6901_() {
		// Only a shuriken that is not both pickup-ALLOWED and loyal counts toward lifeTime, so a
		// loyal ALLOWED one never expires here.
		int loyalty = this.f_19804_.m_135370_(ID_LOYALTY);
		if (this.f_36705_ != AbstractArrow.Pickup.ALLOWED || loyalty <= 0) {
			life++;
			if (life >= Shuriken.lifeTime) {
				String owner = f_19804_.m_135370_(ID_OWNER);
				// Checks players whose name equals the stored owner name; for a starfish shuriken
				// the first match ends the search with no credit, otherwise the first successful
				// pickup does.
				for (Player player : this.m_20193_().m_6907_()) {
					if (player.m_7755_().getString().equals(owner)) {
						if (f_19804_.m_135370_(ITEM).equals("starfish_shuriken") || pickup(player, false)) {
							break;
						}
					}
				}
				// Discarded after lifeTime whether or not any player was credited.
				this.m_142687_(Entity.RemovalReason.DISCARDED);
			}
		}
	}
}
