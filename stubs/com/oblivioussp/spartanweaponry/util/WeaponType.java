// Stand-in for spartanweaponry (weapon mod): how a weapon archetype is used.
package com.oblivioussp.spartanweaponry.util;

public enum WeaponType {
    MELEE, THROWN
}
