// Stand-in for Minecraft 1.20.1 (host): an NBT list.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.stream.Collectors;

/**
 * Elements of mixed types are accepted here; Minecraft's ListTag rejects an element whose type
 * differs from the list's.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte m_7060_() {
        return 9;
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        forEach(t -> copy.add(t.m_6426_()));
        return copy;
    }

    @Override
    public String m_7916_() {
        return stream().map(Tag::m_7916_).collect(Collectors.joining(",", "[", "]"));
    }
}
