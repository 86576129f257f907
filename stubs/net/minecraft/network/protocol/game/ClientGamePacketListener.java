// Stand-in for Minecraft 1.20.1 (host): the client play packet listener type.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
