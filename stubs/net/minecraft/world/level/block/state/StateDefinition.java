// Stand-in for Minecraft 1.20.1 (host): the properties of an owner and every combination of their values, built once.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final Map<String, Property<?>> properties;
    private final List<S> states;

    private StateDefinition(Map<String, Property<?>> properties, List<S> states) {
        this.properties = properties;
        this.states = states;
    }

    public S m_61090_() {
        return states.get(0);
    }

    public Property<?> m_61081_(String name) {
        return properties.get(name);
    }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> m_61104_(Property<?>... props) {
            for (Property<?> p : props) {
                // A second property with the same name silently replaces the first here, while
                // vanilla throws an IllegalArgumentException for a duplicate.
                properties.put(p.m_61708_(), p);
            }
            return this;
        }

        public StateDefinition<O, S> m_61101_(BiFunction<O, ImmutableMap<Property<?>, Comparable<?>>, S> factory) {
            List<ImmutableMap<Property<?>, Comparable<?>>> combos = List.of(ImmutableMap.of());
            for (Property<?> p : properties.values()) {
                List<ImmutableMap<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for (ImmutableMap<Property<?>, Comparable<?>> m : combos) {
                    for (Comparable<?> v : p.m_6908_()) {
                        next.add(ImmutableMap.<Property<?>, Comparable<?>>builder().putAll(m).put(p, v).build());
                    }
                }
                combos = next;
            }
            Map<Map<Property<?>, Comparable<?>>, S> table = new HashMap<>();
            List<S> states = new ArrayList<>();
            for (ImmutableMap<Property<?>, Comparable<?>> m : combos) {
                S state = factory.apply(owner, m);
                state.table = table;
                table.put(m, state);
                states.add(state);
            }
            return new StateDefinition<>(properties, states);
        }
    }
}
