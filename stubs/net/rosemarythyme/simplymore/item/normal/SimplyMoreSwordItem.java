// Stand-in for simplymore (weapon mod): the mod's sword item; repair materials are not used here.
package net.rosemarythyme.simplymore.item.normal;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class SimplyMoreSwordItem extends SwordItem {
    public SimplyMoreSwordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties,
            String[] repairMaterials) {
        super(tier, attackDamage, attackSpeed, properties);
    }
}
