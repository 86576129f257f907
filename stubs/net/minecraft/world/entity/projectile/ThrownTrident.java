// Stand-in for Minecraft 1.20.1 (host): a thrown trident: its stack, whether it has dealt damage, and the synched
// loyalty and foil values (the private fields others read by reflection under their SRG names).
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

public class ThrownTrident extends AbstractArrow {
    private static final EntityDataAccessor<Byte> f_37558_ = SynchedEntityData.m_135353_(ThrownTrident.class,
            EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Boolean> f_37554_ = SynchedEntityData.m_135353_(ThrownTrident.class,
            EntityDataSerializers.f_135035_);
    private ItemStack f_37555_ = new ItemStack(Items.f_42713_);
    private boolean f_37556_;

    public ThrownTrident(EntityType<? extends ThrownTrident> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(f_37558_, (byte) 0);
        f_19804_.m_135372_(f_37554_, false);
    }

    @Override
    protected ItemStack m_7941_() {
        return f_37555_.m_41777_();
    }

    public boolean m_37593_() {
        return f_19804_.m_135370_(f_37554_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Neither load nor save calls super, so unlike vanilla the arrow's own state, such as
        // pickup and life, is not stored.
        if (tag.m_128425_("Trident", 10)) {
            f_37555_ = ItemStack.m_41712_(tag.m_128469_("Trident"));
        }
        f_37556_ = tag.m_128471_("DealtDamage");
        f_19804_.m_135381_(f_37558_, (byte) EnchantmentHelper.m_44928_(f_37555_));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128365_("Trident", f_37555_.m_41739_(new CompoundTag()));
        tag.m_128379_("DealtDamage", f_37556_);
    }
}
