// Stand-in for Minecraft 1.20.1 (host): something whose contents can be cleared.
package net.minecraft.world;

public interface Clearable {
    void m_6211_();
}
