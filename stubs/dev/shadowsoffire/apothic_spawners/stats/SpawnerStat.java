/* Stand-in for Apothic Spawners' SpawnerStat: a stat of a spawner (its values by stat id), changed by a modifier within bounds. */
package dev.shadowsoffire.apothic_spawners.stats;

import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public interface SpawnerStat<T> {
    ResourceLocation getId();

    /** Adds the modifier value to the spawner's stat, kept within min and max; true when the stat changed. */
    boolean applyModifier(Map<ResourceLocation, Object> spawner, T value, Optional<T> min, Optional<T> max);

    static <T extends Comparable<T>> boolean store(Map<ResourceLocation, Object> spawner, ResourceLocation id, T value, Optional<T> min, Optional<T> max) {
        if (min.isPresent() && value.compareTo(min.get()) < 0)
            value = min.get();
        if (max.isPresent() && value.compareTo(max.get()) > 0)
            value = max.get();
        return !value.equals(spawner.put(id, value));
    }
}
