// Stand-in for Minecraft 1.20.1 (host): an NBT value with its vanilla type id.
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();

    Tag m_6426_();

    String m_7916_();
}
