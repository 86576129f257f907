/*
 * Builds the slot layout for a nine-slot receptacle container plus the player's inventory, and
 * moves stacks between those two groups on shift-click. The client constructor makes an empty
 * local container of the same size, while the server one receives the block entity itself. Both
 * add slots in the same order, so menu indices match on each side. The container is told when a
 * player opens and when a player closes the menu.
 */
package com.brisanix.minersminerals.extras.alloy_forge;

import com.brisanix.minersminerals.Main;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class AlloyReceptacleMenu extends AbstractContainerMenu {

    private final Container container;

    public AlloyReceptacleMenu(int containerID, Inventory inventory, FriendlyByteBuf extraData) {
        // Client path: the packet data is ignored and a fresh SimpleContainer of CONTAINER_SIZE
        // holds the contents that menu sync sends over.
        this(containerID, inventory, new SimpleContainer(AlloyReceptacleTileEntity.CONTAINER_SIZE));
    }

    public AlloyReceptacleMenu(int containerID, Inventory inventory, Container container) {
        super(Main.ALLOY_RECEPTACLE_MENU_TYPE.get(), containerID);
    
        // Checks the given container against CONTAINER_SIZE before any slot refers to it.
        this.m_38869_(container, AlloyReceptacleTileEntity.CONTAINER_SIZE);
    
        this.container = container;
    
        container.m_5856_(inventory.f_35978_);
        
    
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 3; ++column) {
                // Menu slots 0-8 form a 3x3 grid at 18-pixel spacing, e.g. row 1, column 2 is
                // container index 5 drawn at (98, 35).
                this.m_38897_(new Slot(container, column + row * 3, 62 + column * 18, 17 + row * 18));
            }
        }
    
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                // Menu slots 9-35 map to player inventory 9-35, because the +9 skips the hotbar
                // indices 0-8.
                this.m_38897_(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        
        for (int column = 0; column < 9; ++column) {
            // The hotbar becomes menu slots 36-44, giving 45 slots in all, which the transfer
            // ranges below rely on.
            this.m_38897_(new Slot(inventory, column, 8 + column * 18, 142));
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        return this.container.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int slotIndex) {
        // copy keeps the pre-move stack so the count comparison below can tell whether anything
        // moved.
        ItemStack copy = ItemStack.f_41583_;
        Slot fromSlot = this.f_38839_.get(slotIndex);
        if (fromSlot != null && fromSlot.m_6657_()) {
            ItemStack initialStack = fromSlot.m_7993_();
            copy = initialStack.m_41777_();

            // Shift-click fast transfer logic
            if (slotIndex < 9) {
                // Receptacle slots 0-8 send to player slots 9 up to the exclusive end 45, while
                // any player slot sends to receptacle slots 0-8.
                if (!this.m_38903_(initialStack, 9, 45, true)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(initialStack, 0, 9, false)) {
                return ItemStack.f_41583_;
            }

            // An emptied source slot is set to the empty stack, otherwise the slot is only
            // notified of the change.
            if (initialStack.m_41619_()) {
                fromSlot.m_269060_(ItemStack.f_41583_);
            } else {
                fromSlot.m_6654_();
            }

            // Nothing was moved
            if (initialStack.m_41613_() == copy.m_41613_()) {
                return ItemStack.f_41583_;
            }

            // On-take event firing
            fromSlot.m_142406_(player, initialStack);
        }
        return copy;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        this.container.m_5785_(player);
    }
}
