// Stand-in for Minecraft 1.20.1 (host): something that can report its items for recipe matching.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.StackedContents;

public interface StackedContentsCompatible {
    void m_5809_(StackedContents contents);
}
