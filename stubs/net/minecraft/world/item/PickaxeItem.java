// Stand-in for Minecraft 1.20.1 (host): the pickaxe, a digger item.
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, int damage, float speed, Properties properties) {
        super(damage, speed, tier, properties);
    }
}
