// Stand-in for Minecraft 1.20.1 (host): an indexed inventory of item stacks.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface Container extends Clearable {
    int m_6643_();

    boolean m_7983_();

    ItemStack m_8020_(int slot);

    ItemStack m_7407_(int slot, int count);

    ItemStack m_8016_(int slot);

    void m_6836_(int slot, ItemStack stack);

    void m_6596_();

    boolean m_6542_(Player player);

    default void m_5856_(Player player) {
    }

    default void m_5785_(Player player) {
    }

    default boolean m_7013_(int slot, ItemStack stack) {
        return true;
    }

    // Valid while the block entity is still in its level and the player is within 8 blocks of its centre.
    static boolean m_272074_(BlockEntity be, Player player) {
        if (be.m_58904_() == null || be.m_58904_().m_7702_(be.m_58899_()) != be) {
            return false;
        }
        double dx = player.m_20185_() - (be.m_58899_().m_123341_() + 0.5);
        double dy = player.m_20186_() - (be.m_58899_().m_123342_() + 0.5);
        double dz = player.m_20189_() - (be.m_58899_().m_123343_() + 0.5);
        return dx * dx + dy * dy + dz * dz <= 64.0;
    }
}
