// Stand-in for simplymore (weapon mod): holds the config Generator reads by reflection.
package net.rosemarythyme.simplymore.registry;

import net.rosemarythyme.simplymore.config.WrapperConfig;

public class ModItemsRegistry {
    private static WrapperConfig config = new WrapperConfig();
}
