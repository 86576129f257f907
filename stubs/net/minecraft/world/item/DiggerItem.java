// Stand-in for Minecraft 1.20.1 (host): a digging tool: damage + tier bonus and speed in the main hand,
// 2 durability per hit (mining itself is not simulated).
package net.minecraft.world.item;

public class DiggerItem extends TieredItem {
    public DiggerItem(float damage, float speed, Tier tier, Properties properties) {
        super(tier, properties, damage, speed, 2);
    }
}
