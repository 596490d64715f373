/* Stand-in for Minecraft's HolderLookup: lists a registry's holders. */
package net.minecraft.core;

import java.util.stream.Stream;

public interface HolderLookup {
    interface RegistryLookup<T> {
        Stream<Holder<T>> listElements();
    }
}
