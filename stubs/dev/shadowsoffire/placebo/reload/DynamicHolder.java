/* Stand-in for Placebo's DynamicHolder: a reference to a data-driven value, unbound while there is none. */
package dev.shadowsoffire.placebo.reload;

import java.util.Objects;
import java.util.function.Supplier;

public record DynamicHolder<T>(T value) implements Supplier<T> {
    public static <T> DynamicHolder<T> empty() { return new DynamicHolder<>(null); }
    public boolean isBound() { return value != null; }
    public T get() { return Objects.requireNonNull(value, "Unbound holder"); }
}
