/* Stand-in for Placebo's DeferredHelper: builds a mod's data component types from their builder functions. */
package dev.shadowsoffire.placebo.registry;

import java.util.function.UnaryOperator;

import net.minecraft.core.component.DataComponentType;

public class DeferredHelper {
    public <T> DataComponentType<T> component(String path, UnaryOperator<DataComponentType.Builder<T>> factory) {
        return factory.apply(DataComponentType.builder()).build();
    }
}
