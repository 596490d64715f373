/* Stand-in for Apothic Spawners' VanillaStat: one of the vanilla spawner's whole-number values, such as spawn delay or count. */
package dev.shadowsoffire.apothic_spawners.stats;

import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public record VanillaStat(ResourceLocation getId, int vanillaValue) implements SpawnerStat<Integer> {
    @Override
    public boolean applyModifier(Map<ResourceLocation, Object> spawner, Integer value, Optional<Integer> min, Optional<Integer> max) {
        return SpawnerStat.store(spawner, getId, (Integer) spawner.getOrDefault(getId, vanillaValue) + value, min, max);
    }
}
