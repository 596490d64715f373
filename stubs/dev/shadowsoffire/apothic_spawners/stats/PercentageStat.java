/* Stand-in for Apothic Spawners' PercentageStat: a percentage of the spawner, 0 until modified; modifier values are fractions of -1 to 1. */
package dev.shadowsoffire.apothic_spawners.stats;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public record PercentageStat(ResourceLocation getId) implements SpawnerStat<Float> {
    public Codec<Float> getValueCodec() {
        return Codec.floatRange(-1.0F, 1.0F);
    }

    @Override
    public boolean applyModifier(Map<ResourceLocation, Object> spawner, Float value, Optional<Float> min, Optional<Float> max) {
        return SpawnerStat.store(spawner, getId, (Float) spawner.getOrDefault(getId, 0F) + value, min, max);
    }
}
