// Stand-in for Minecraft 1.20.1 (host): a sword: damage + tier bonus and speed in the main hand, 1 durability per hit.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    public SwordItem(Tier tier, int damage, float speed, Properties properties) {
        super(tier, properties, damage, speed, 1);
    }
}
