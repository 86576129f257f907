// Stand-in for Minecraft 1.20.1 (host): a property over enum constants.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.EnumSet;

/**
 * Values need not be string-representable here, unlike Minecraft.
 */
public class EnumProperty<T extends Enum<T>> extends Property<T> {
    protected EnumProperty(String name, Collection<T> values) {
        super(name, values);
    }

    public static <T extends Enum<T>> EnumProperty<T> m_61587_(String name, Class<T> type) {
        return new EnumProperty<>(name, EnumSet.allOf(type));
    }
}
