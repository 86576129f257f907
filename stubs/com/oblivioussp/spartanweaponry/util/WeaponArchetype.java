// Stand-in for spartanweaponry (weapon mod): the archetypes of the factory's non-ranged weapons.
package com.oblivioussp.spartanweaponry.util;

public class WeaponArchetype {
    public static final WeaponArchetype GREATSWORD = new WeaponArchetype(WeaponType.MELEE);
    public static final WeaponArchetype JAVELIN = new WeaponArchetype(WeaponType.THROWN);

    private final WeaponType type;

    private WeaponArchetype(WeaponType type) {
        this.type = type;
    }

    public WeaponType getType() {
        return type;
    }
}
