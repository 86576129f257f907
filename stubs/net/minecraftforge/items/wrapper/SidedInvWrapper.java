// Stand-in for Forge 47 (host): the item handler of one side of a WorldlyContainer, following its face rules.
package net.minecraftforge.items.wrapper;

import java.util.Objects;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;

public class SidedInvWrapper implements IItemHandlerModifiable {
    private final WorldlyContainer inv;
    private final Direction side;

    public SidedInvWrapper(WorldlyContainer inv, Direction side) {
        this.inv = inv;
        this.side = side;
    }

    /** One handler per given side, in the order of the sides. */
    @SuppressWarnings("unchecked")
    public static LazyOptional<IItemHandlerModifiable>[] create(WorldlyContainer inv, Direction... sides) {
        LazyOptional<IItemHandlerModifiable>[] handlers = new LazyOptional[sides.length];
        for (int i = 0; i < sides.length; i++) {
            Direction side = sides[i];
            handlers[i] = LazyOptional.of(() -> new SidedInvWrapper(inv, side));
        }
        return handlers;
    }

    private int slot(int index) {
        // An index past the face's slots throws here, unlike Forge, which treats it as no slot and
        // returns the stack or empty.
        return inv.m_7071_(side)[index];
    }

    @Override
    public int getSlots() {
        return inv.m_7071_(side).length;
    }

    @Override
    public ItemStack getStackInSlot(int index) {
        return inv.m_8020_(slot(index));
    }

    @Override
    public void setStackInSlot(int index, ItemStack stack) {
        inv.m_6836_(slot(index), stack);
        inv.m_6596_();
    }

    @Override
    public ItemStack insertItem(int index, ItemStack stack, boolean simulate) {
        int slot = slot(index);
        if (stack.m_41619_() || !inv.m_7155_(slot, stack, side) || !inv.m_7013_(slot, stack)) {
            return stack;
        }
        ItemStack current = inv.m_8020_(slot);
        // Caps at 64 and the item's own limit, ignoring the container's maximum stack size, which
        // Forge also applies.
        int room = Math.min(64, stack.m_41741_());
        if (!current.m_41619_()) {
            // Matches item and tag only; Forge also requires compatible capabilities.
            if (current.m_41720_() != stack.m_41720_() || !Objects.equals(current.m_41783_(), stack.m_41783_())) {
                return stack;
            }
            room -= current.m_41613_();
        }
        int moved = Math.min(Math.max(room, 0), stack.m_41613_());
        if (moved == 0) {
            return stack;
        }
        if (!simulate) {
            ItemStack placed = stack.m_41777_();
            placed.m_41764_(current.m_41619_() ? moved : current.m_41613_() + moved);
            inv.m_6836_(slot, placed);
            inv.m_6596_();
        }
        ItemStack rest = stack.m_41777_();
        rest.m_41764_(stack.m_41613_() - moved);
        return rest;
    }

    @Override
    public ItemStack extractItem(int index, int amount, boolean simulate) {
        int slot = slot(index);
        ItemStack current = inv.m_8020_(slot);
        if (amount <= 0 || current.m_41619_() || !inv.m_7157_(slot, current, side)) {
            return ItemStack.f_41583_;
        }
        int count = Math.min(amount, current.m_41613_());
        if (simulate) {
            ItemStack copy = current.m_41777_();
            copy.m_41764_(count);
            return copy;
        }
        ItemStack taken = inv.m_7407_(slot, count);
        inv.m_6596_();
        return taken;
    }
}
