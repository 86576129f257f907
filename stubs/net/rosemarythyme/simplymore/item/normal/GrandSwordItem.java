// Stand-in for simplymore (weapon mod): the grandsword item, a plain sword item here.
package net.rosemarythyme.simplymore.item.normal;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

public class GrandSwordItem extends SimplyMoreSwordItem {
    public GrandSwordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties, String[] repairMaterials) {
        super(tier, attackDamage, attackSpeed, properties, repairMaterials);
    }
}
