/* Stand-in for Apothic Spawners' VanillaStat: one of the vanilla spawner's whole-number values, such as spawn delay or count. */
package dev.shadowsoffire.apothic_spawners.stats;

import dev.shadowsoffire.apothic_spawners.block.ApothSpawnerTile;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class VanillaStat implements SpawnerStat<Integer> {
    private final ResourceLocation id;
    private final int vanillaValue;

    public VanillaStat(ResourceLocation id, int vanillaValue) {
        this.id = id;
        this.vanillaValue = vanillaValue;
    }

    @Override
    public ResourceLocation getId() { return id; }

    @Override
    public boolean applyModifier(ApothSpawnerTile tile, Integer value, Optional<Integer> min, Optional<Integer> max) {
        return SpawnerStat.store(tile, id, (Integer) tile.stats.getOrDefault(id, vanillaValue) + value, min, max);
    }
}
