// Stand-in for Minecraft 1.20.1 (host): one primitive NBT value (byte 1, short 2, int 3, long 4, float 5, double 6, string 8).
package net.minecraft.nbt;

public record ValueTag(byte m_7060_, Object value) implements Tag {
    private static final String[] SUFFIX = {"", "b", "s", "", "L", "f", "d"};

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public String m_7916_() {
        return value instanceof String s ? s : value + SUFFIX[m_7060_];
    }
}
