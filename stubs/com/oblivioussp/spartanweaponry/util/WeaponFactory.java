// Stand-in for spartanweaponry (weapon mod): one item factory per weapon (Generator reads every field).
package com.oblivioussp.spartanweaponry.util;

import com.oblivioussp.spartanweaponry.api.WeaponMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

/**
 * JAVELIN, LONGBOW and HEAVY_CROSSBOW give plain items here, not spartanweaponry's weapon item
 * classes.
 */
public class WeaponFactory {
    public static final WeaponFunction<SwordItem> GREATSWORD = (m, p) -> new SwordItem(m.tier(), 5, -2.8f, p);
    public static final WeaponFunction<Item> JAVELIN = (m, p) -> new Item(p);
    public static final WeaponFunction<Item> LONGBOW = (m, p) -> new Item(p);
    public static final WeaponFunction<Item> HEAVY_CROSSBOW = (m, p) -> new Item(p);

    public interface WeaponFunction<T extends Item> {
        T create(WeaponMaterial material, Item.Properties properties);
    }
}
