// Stand-in for Minecraft 1.20.1 (host): a player with name, inventory, abilities, open menu and the messages shown.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final List<Component> messages = new ArrayList<>();
    public AbstractContainerMenu f_36096_;
    private int menuId;
    private int autoSpinAttackTicks;

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        this.eyeHeight = 1.62F;
        m_21051_(Attributes.f_22279_).m_22100_(0.1);
        m_21051_(Attributes.f_22281_).m_22100_(1.0);
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public List<Component> messages() {
        return messages;
    }

    @Override
    public void m_213846_(Component message) {
        messages.add(message);
    }

    /**
     * The flag is ignored and all messages share one list; a vanilla server player shows
     * action-bar ones above the hotbar.
     */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    /**
     * Ids just count up, without a vanilla server player's 1-to-100 wrap, and no open menu is
     * closed first.
     */
    public void m_5893_(MenuProvider provider) {
        f_36096_ = provider.m_7208_(++menuId, inventory, this);
    }

    public void m_36246_(Stat<?> stat) {
    }

    public void m_204079_(int ticks) {
        autoSpinAttackTicks = ticks;
    }

    public boolean m_21209_() {
        return autoSpinAttackTicks > 0;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }
}
