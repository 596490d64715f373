/* Stand-in for Minecraft's Registry: holders by id, in the order they were registered. */
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Registry<T> implements HolderLookup.RegistryLookup<T> {
    private final Map<ResourceLocation, Holder<T>> holders = new LinkedHashMap<>();

    @SafeVarargs
    public final Holder<T> register(ResourceLocation id, T value, TagKey<T>... tags) {
        Holder<T> holder = new Holder<>(value, Set.of(tags));
        holders.put(id, holder);
        return holder;
    }

    public T get(ResourceLocation id) {
        Holder<T> holder = holders.get(id);
        return holder == null ? null : holder.value();
    }

    public ResourceLocation getKey(T value) {
        return holders.entrySet().stream().filter(e -> e.getValue().value() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    /**
     * A value that is not registered gives null here, where Minecraft wraps it in a direct holder.
     */
    public Holder<T> wrapAsHolder(T value) { return holders.get(getKey(value)); }

    @Override
    public Stream<Holder<T>> listElements() { return holders.values().stream(); }
}
