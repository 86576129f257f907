/*
 * Block entity that stores the receptacle's nine stacks and opens AlloyReceptacleMenu on itself,
 * so menu slots read and write this list directly. Load rebuilds an empty list before reading.
 * Both load and save leave the item list alone when the parent's loot-table check returns true.
 */
package com.brisanix.minersminerals.extras.alloy_forge;

import com.brisanix.minersminerals.extras.Extras;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class AlloyReceptacleTileEntity extends RandomizableContainerBlockEntity {

    /**
     * Shared with the menu, which sizes its client container and slot grid from this value.
     */
    public static final int CONTAINER_SIZE = 9;

    // *** Master Inventory ***
    private NonNullList<ItemStack> items = NonNullList.m_122780_(CONTAINER_SIZE, ItemStack.f_41583_);

    // *** Constructors Region ***
    public AlloyReceptacleTileEntity(BlockPos pos, BlockState blockState) {
        super(Extras.alloyReceptacleTileEntity.get(), pos, blockState);
    }

    // *** Sizing Region ***
    @Override
    public int m_6643_() {
        return CONTAINER_SIZE;
    }

    // *** Main Inventory Data Region ***
    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return this.items;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> items) {
        // Replaces the list reference rather than copying entries into the current list.
        this.items = items;
    }

    // *** Screen/Menu Handling ***
    @Override
    protected Component m_6820_() {
        return Component.m_237115_("container.minersminerals.alloy_receptacle");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
        // Passes this entity as the container, so slot changes in the menu land in this list.
        return new AlloyReceptacleMenu(containerId, inventory, this);
    }

    // *** NBT Data Syncing Region ***
    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);

        // A fresh empty list comes first, so slots absent from the tag end up empty instead of
        // keeping old stacks.
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);

        // When m_59631_ returns true, the stored items are not read from the tag.
        if (!this.m_59631_(nbt)) {
            ContainerHelper.m_18980_(nbt, this.items);
        }
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        if (!this.m_59634_(nbt)) {
            ContainerHelper.m_18973_(nbt, this.items); // Vanilla helper method
        }
    }
}
