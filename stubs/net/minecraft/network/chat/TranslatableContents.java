// Stand-in for Minecraft 1.20.1 (host): translatable contents; no language is loaded, so the text is the key.
package net.minecraft.network.chat;

public record TranslatableContents(String key) implements ComponentContents {
    @Override
    public String text() {
        return key;
    }
}
