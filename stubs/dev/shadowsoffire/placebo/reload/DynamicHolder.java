/* Stand-in for Placebo's DynamicHolder: a reference to a data-driven value, unbound while there is none. */
package dev.shadowsoffire.placebo.reload;

import java.util.Objects;
import java.util.function.Supplier;

public class DynamicHolder<T> implements Supplier<T> {
    private final T value;

    public DynamicHolder(T value) { this.value = value; }
    public static <T> DynamicHolder<T> empty() { return new DynamicHolder<>(null); }
    public boolean isBound() { return value != null; }

    @Override
    public T get() { return Objects.requireNonNull(value, "Unbound holder"); }
}
