// Stand-in for Minecraft 1.20.1 (host): a component with its contents and the formatting applied (host formats()).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<ChatFormatting> formats = new ArrayList<>();

    MutableComponent(ComponentContents contents) {
        this.contents = contents;
    }

    /**
     * Records the format in a list; Minecraft merges it into the component's Style.
     */
    public MutableComponent m_130940_(ChatFormatting format) {
        formats.add(format);
        return this;
    }

    public List<ChatFormatting> formats() {
        return formats;
    }

    @Override
    public ComponentContents m_214077_() {
        return contents;
    }

    @Override
    public String toString() {
        return getString();
    }
}
