/* Stand-in for Apothic Enchanting's MiscUtil: finds the holder of a registered value. */
package dev.shadowsoffire.apothic_enchanting.util;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;

public class MiscUtil {
    public static <T> Holder<T> findHolder(Registry<T> registry, T value) { return registry.wrapAsHolder(value); }
}
