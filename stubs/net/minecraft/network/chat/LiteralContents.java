// Stand-in for Minecraft 1.20.1 (host): literal text contents.
package net.minecraft.network.chat;

public record LiteralContents(String text) implements ComponentContents {
}
