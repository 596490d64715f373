/* Stand-in for Apothic Spawners' LevelStat: a whole-number stat of the spawner, 0 until modified. */
package dev.shadowsoffire.apothic_spawners.stats;

import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public record LevelStat(ResourceLocation getId) implements SpawnerStat<Integer> {
    @Override
    public boolean applyModifier(Map<ResourceLocation, Object> spawner, Integer value, Optional<Integer> min, Optional<Integer> max) {
        return SpawnerStat.store(spawner, getId, (Integer) spawner.getOrDefault(getId, 0) + value, min, max);
    }
}
