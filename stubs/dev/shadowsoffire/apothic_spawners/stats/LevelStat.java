/* Stand-in for Apothic Spawners' LevelStat: a whole-number stat of the spawner, 0 until modified. */
package dev.shadowsoffire.apothic_spawners.stats;

import dev.shadowsoffire.apothic_spawners.block.ApothSpawnerTile;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class LevelStat implements SpawnerStat<Integer> {
    private final ResourceLocation id;

    public LevelStat(ResourceLocation id) { this.id = id; }

    @Override
    public ResourceLocation getId() { return id; }

    @Override
    public boolean applyModifier(ApothSpawnerTile tile, Integer value, Optional<Integer> min, Optional<Integer> max) {
        return SpawnerStat.store(tile, id, (Integer) tile.stats.getOrDefault(id, 0) + value, min, max);
    }
}
