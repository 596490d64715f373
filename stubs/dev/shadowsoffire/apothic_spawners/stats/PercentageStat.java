/* Stand-in for Apothic Spawners' PercentageStat: a percentage of the spawner, 0 until modified; modifier values are fractions of -1 to 1. */
package dev.shadowsoffire.apothic_spawners.stats;

import com.mojang.serialization.Codec;

import dev.shadowsoffire.apothic_spawners.block.ApothSpawnerTile;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class PercentageStat implements SpawnerStat<Float> {
    private final ResourceLocation id;

    public PercentageStat(ResourceLocation id) { this.id = id; }

    @Override
    public ResourceLocation getId() { return id; }
    public Codec<Float> getValueCodec() { return Codec.floatRange(-1.0F, 1.0F); }

    @Override
    public boolean applyModifier(ApothSpawnerTile tile, Float value, Optional<Float> min, Optional<Float> max) {
        return SpawnerStat.store(tile, id, (Float) tile.stats.getOrDefault(id, 0F) + value, min, max);
    }
}
