// Stand-in for Minecraft 1.20.1 (host): item list helpers; lists are saved as tag "Items" holding one compound per non-empty slot, keyed by slot number.
package net.minecraft.world;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    public static ItemStack m_18969_(List<ItemStack> items, int slot, int count) {
        if (slot < 0 || slot >= items.size() || items.get(slot).m_41619_() || count <= 0) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = items.get(slot);
        ItemStack taken = stack.m_41777_();
        int n = Math.min(count, stack.m_41613_());
        taken.m_41764_(n);
        stack.m_41774_(n);
        return taken;
    }

    public static ItemStack m_18966_(List<ItemStack> items, int slot) {
        if (slot < 0 || slot >= items.size()) {
            return ItemStack.f_41583_;
        }
        return items.set(slot, ItemStack.f_41583_);
    }

    /**
     * Saves Items as a compound keyed by slot number, which m_18980_ reads back; Minecraft writes
     * a list of compounds, each with a Slot byte.
     */
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        CompoundTag list = new CompoundTag();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).m_41619_()) {
                list.m_128365_(String.valueOf(i), items.get(i).m_41739_(new CompoundTag()));
            }
        }
        tag.m_128365_("Items", list);
        return tag;
    }

    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        CompoundTag list = tag.m_128469_("Items");
        for (String key : list.m_128431_()) {
            int slot = Integer.parseInt(key);
            if (slot >= 0 && slot < items.size()) {
                items.set(slot, ItemStack.m_41712_(list.m_128469_(key)));
            }
        }
    }
}
