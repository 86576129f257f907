// Stand-in for Minecraft 1.20.1 (host): the entity model set; it holds nothing here.
package net.minecraft.client.model.geom;

public class EntityModelSet {
}
