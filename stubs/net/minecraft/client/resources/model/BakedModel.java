// Stand-in for Minecraft 1.20.1 (host): a baked model; it holds nothing here.
package net.minecraft.client.resources.model;

public interface BakedModel {
}
