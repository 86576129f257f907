// Stand-in for Minecraft 1.20.1 (host): a named block-state property with its possible values (value names are lower case).
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, Collection<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    public String m_61708_() {
        return name;
    }

    public Collection<T> m_6908_() {
        return values;
    }

    public Optional<T> m_6215_(String valueName) {
        return values.stream().filter(v -> v.toString().toLowerCase(Locale.ROOT).equals(valueName)).findFirst();
    }
}
