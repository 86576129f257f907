// Stand-in for Forge 47 (host): the values of one tag as last built.
package net.minecraftforge.registries.tags;

import java.util.stream.Stream;

public interface ITag<V> {
    Stream<V> stream();

    default boolean contains(V value) {
        return stream().anyMatch(value::equals);
    }
}
