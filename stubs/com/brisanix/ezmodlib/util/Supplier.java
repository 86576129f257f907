// Replacement for ezmodlib: a lazy supplier computing its value once (until it is non-null) and then handing out the same object.
package com.brisanix.ezmodlib.util;

public final class Supplier<T> implements java.util.function.Supplier<T> {
    private final java.util.function.Supplier<T> source;
    private T value;

    private Supplier(java.util.function.Supplier<T> source) {
        this.source = source;
    }

    public static <T> Supplier<T> S(java.util.function.Supplier<T> source) {
        return new Supplier<>(source);
    }

    @Override
    public T get() {
        if (value == null) {
            value = source.get();
        }
        return value;
    }
}
