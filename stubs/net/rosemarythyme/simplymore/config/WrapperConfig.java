// Stand-in for simplymore (weapon mod): the config root.
package net.rosemarythyme.simplymore.config;

public class WrapperConfig {
    public WeaponAttributesConfig weaponAttributes = new WeaponAttributesConfig();
}
