// Stand-in for Minecraft 1.20.1 (host): what a component shows; host text() is the literal text or the translation key.
package net.minecraft.network.chat;

public interface ComponentContents {
    String text();
}
