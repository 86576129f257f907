// Stand-in for simplyswords (weapon mod): the mod's sword item; repair materials are not used here.
package net.sweenus.simplyswords.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class SimplySwordsSwordItem extends SwordItem {
    public SimplySwordsSwordItem(Tier tier, int attackDamage, float attackSpeed, String[] repairMaterials) {
        super(tier, attackDamage, attackSpeed, new Item.Properties());
    }
}
