// Stand-in for Minecraft 1.20.1 (host): the extra data buffer passed to menu factories; it carries nothing here.
package net.minecraft.network;

public class FriendlyByteBuf {
}
