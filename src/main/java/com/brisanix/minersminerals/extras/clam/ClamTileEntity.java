/*
 * One-slot container that holds the item shown inside a clam. Removing and setting items call
 * markUpdated, which flags the entity changed and sends a block update. The stack is saved under
 * ClamItemStack, and the same tag serves as the client update tag and packet payload. Any slot
 * index reads the single stack. m_7013_ accepts items only while f_61446_ is true, the same
 * property the renderer checks.
 */
package com.brisanix.minersminerals.extras.clam;

import com.brisanix.minersminerals.extras.Extras;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class ClamTileEntity extends BlockEntity implements Container {

    private ItemStack item = ItemStack.f_41583_;
    private static final String ITEM_KEY = "ClamItemStack";

    public ClamTileEntity(BlockPos blockPos, BlockState blockState) {
        super(Extras.clamTileEntity.get(), blockPos, blockState);
    }

    public ClamTileEntity() {
        this(null, null);
    }

    @Override
    public void m_6211_() {
        item = ItemStack.f_41583_;
    }

    @Override
    public int m_6643_() {
        return 1;
    }

    @Override
    public boolean m_7983_() {
        return item == null || item.m_41619_();
    }

    @Override
    public ItemStack m_8020_(int index) {
        // The index is ignored, and the stored object itself is returned, so changes to it change
        // the clam's content.
        return item;
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        ItemStack itemStack;
        if (slot == 0) {
            // Taking at least the whole count hands over the stored stack and empties the slot. A
            // smaller count shrinks the stored stack and returns a copy of that size, e.g. 5
            // stored with count 2 leaves 3 and returns 2.
            if (count >= item.m_41613_()) {
                itemStack = item;
                this.m_6211_();
            } else {
                item.m_41764_(item.m_41613_() - count);
                itemStack = item.m_41777_();
                itemStack.m_41764_(count);
            }
        } else {
            itemStack = ItemStack.f_41583_;
        }
        this.markUpdated();
        return itemStack;
    } 

    @Override
    public ItemStack m_8016_(int slot) {
        // Takes the whole count through m_7407_, so it marks the entity updated as well.
        return this.m_7407_(slot, item.m_41613_());
    }

    @Override
    public void m_6836_(int slot, ItemStack itemStack) {
        // Stores the given stack object as is, without copying.
        item = itemStack;
        this.markUpdated();
    }

    @Override
    public boolean m_6542_(Player player) {
        return true;
    }
    @Override
    public boolean m_7013_(int slot, ItemStack itemStack) {
        // Reads the state from the world on each call via f_58857_ and f_58858_, so the answer
        // follows the current state.
        return (boolean)f_58857_.m_8055_(f_58858_).m_61143_(BlockStateProperties.f_61446_);
    }

    private void markUpdated() {
        // m_6596_ runs first, then the block update, with the old and new state both the current
        // state because only entity data changed.
        this.m_6596_();
        this.m_58904_().m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 3); // Notify clients
    }

    @Override
    public void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        nbt.m_128365_(ITEM_KEY, item.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // The stack read from the ClamItemStack compound replaces the current one.
        item = ItemStack.m_41712_(nbt.m_128469_(ITEM_KEY));
    }

    // Everything from here down is for client sync
    public ClientboundBlockEntityDataPacket getUpdatePacket() {  
        return ClientboundBlockEntityDataPacket.m_195640_(this);  
    }  

    @Override
    public CompoundTag m_5995_() {  
        // The update tag holds the same data as a save, so clients receive the stored item under
        // ClamItemStack.
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;  
    } 

    public void handleUpdateTag(CompoundTag tag) {  
        // Client-side update tags go through the normal load path.
        this.m_142466_(tag);  
    }

    @Override
    public Packet m_58483_(){
        return this.getUpdatePacket();
    }
}
