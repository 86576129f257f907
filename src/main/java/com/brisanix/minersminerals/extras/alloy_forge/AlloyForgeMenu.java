/*
 * A container menu for the forge, with three input slots (0-2), a result slot (3), then the 27
 * main inventory slots (4-30) and the nine hotbar slots (31-39). The server builds it around the
 * forge's real container and data, while the client builds it from blank four-slot storage and two
 * data values that are filled by synchronisation. Shift-clicks move output and input items into
 * the player's inventory, and player items into the inputs only when some Recipe ingredient
 * accepts them. getBurnProgress and isLit read the synced values for the screen.
 */
package com.brisanix.minersminerals.extras.alloy_forge;

import com.brisanix.minersminerals.Main;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.FurnaceResultSlot;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AlloyForgeMenu extends AbstractContainerMenu {
	private final Container container;
	private final ContainerData data;
	protected final Level level;

	public AlloyForgeMenu(int containerID, Inventory inventory, FriendlyByteBuf extraData) {
		// extraData is not read; the client copy starts empty and takes its contents from the
		// server.
		this(containerID, inventory, new SimpleContainer(4), new SimpleContainerData(AlloyForge.DATA_SIZE));
	}

	public AlloyForgeMenu(int containerID, Inventory inventory, Container container, ContainerData data) {
		super(Main.ALLOY_FORGE_MENU_TYPE.get(), containerID);

		// The container must offer at least four slots and the data at least DATA_SIZE values.
		m_38869_(container, 4);
		m_38886_(data, AlloyForge.DATA_SIZE);

		this.container = container;
		this.data = data;
		this.level = inventory.f_35978_.m_9236_();

		this.m_38897_(new Slot(container, 0, 10, 12));
		this.m_38897_(new Slot(container, 1, 36, 12));
		this.m_38897_(new Slot(container, 2, 62, 12));
		this.m_38897_(new FurnaceResultSlot(inventory.f_35978_, container, 3, 124, 54));

		for (int i = 0; i < 3; ++i) {
			for (int j = 0; j < 9; ++j) {
				// Slot index skips the nine hotbar slots: row 1, column 2 maps to 2 + 9 + 9 = 20,
				// drawn at x 44, y 102.
				this.m_38897_(new Slot(inventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}

		for (int k = 0; k < 9; ++k) {
			this.m_38897_(new Slot(inventory, k, 8 + k * 18, 142));
		}

		// The data values are added for syncing, so the client's blank data tracks the forge's
		// progress.
		this.m_38884_(data);
	}

	/**
	 * Determines whether supplied player can use this container
	 */
	public boolean m_6875_(Player player) {
		return this.container.m_6542_(player);
	}

	/**
	 * Handle when the stack in slot {@code index} is shift-clicked. Normally this
	 * moves the stack between the player inventory and the other inventory(s).
	 */
	public ItemStack m_7648_(Player player, int slotIndex) {
		ItemStack copy = ItemStack.f_41583_;
		Slot slot = this.f_38839_.get(slotIndex);

		if (slot != null && slot.m_6657_()) {
			ItemStack slotStack = slot.m_7993_();
			copy = slotStack.m_41777_();
			// Forge slots 0-3 go to the player's slots 4-39, filled from the end of that range.
			if (slotIndex <= 3) {
				if (!this.m_38903_(slotStack, 4, 40, true)) {
					return ItemStack.f_41583_;
				}
			} else {
				// Player items go to inputs 0-2 only if some recipe ingredient accepts them. An
				// item matching none stays where it is. The move is tried once, at the first match.
				recipes: for (Recipe recipe : Recipe.values()) {
					for (int i = 0; i < recipe.ingredients.size(); i++) {
						if (recipe.checkIngredient(i, copy)) {
							if (!this.m_38903_(slotStack, 0, 3, false)) {
								return ItemStack.f_41583_;
							}
							break recipes;
						}
					}
				}
			}
			// An emptied stack is replaced by the empty stack so that the slot counts as empty.
			if (slotStack.m_41619_()) {
				slot.m_269060_(ItemStack.f_41583_);
			} else {
				slot.m_6654_();
			}

			// A count that has not changed means nothing moved; returning empty ends the repeated
			// shift-click.
			if (slotStack.m_41613_() == copy.m_41613_()) {
				return ItemStack.f_41583_;
			}

			slot.m_142406_(player, slotStack);
		}
		return copy;
	}

	public float getBurnProgress() {
		float cookingProgress = this.data.m_6413_(0);
		float cookingTotalTime = this.data.m_6413_(1);
		// A zero total becomes 1 to avoid dividing by zero; for example 50 over 200 gives 0.25.
		return cookingProgress / (cookingTotalTime == 0 ? 1 : cookingTotalTime);
	}

	public boolean isLit() {
		// Reads the same index-0 value as the progress.
		return this.data.m_6413_(0) > 0;
	}
}
