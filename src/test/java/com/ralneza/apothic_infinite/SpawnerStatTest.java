package com.ralneza.apothic_infinite;

import static org.junit.jupiter.api.Assertions.*;

import dev.shadowsoffire.apothic_spawners.block.ApothSpawnerTile;
import dev.shadowsoffire.apothic_spawners.stats.LevelStat;
import dev.shadowsoffire.apothic_spawners.stats.PercentageStat;
import dev.shadowsoffire.apothic_spawners.stats.VanillaStat;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class SpawnerStatTest {
    private final ApothSpawnerTile tile = new ApothSpawnerTile();
    private final Optional<Integer> one = Optional.of(1), eight = Optional.of(8);

    @Test
    void wholeNumberStatsGoUpTo32767AndOnlyDelaysStayAtLeastOne() {
        LevelStat level = new LevelStat(ResourceLocation.parse("apothic_spawners:max_nearby_entities"));
        level.applyModifier(tile, 500, one, eight);
        assertEquals(500, tile.stats.get(level.getId()));
        level.applyModifier(tile, 40000, one, eight);
        assertEquals(32767, tile.stats.get(level.getId()));

        VanillaStat delay = new VanillaStat(ResourceLocation.parse("apothic_spawners:min_delay"), 200);
        delay.applyModifier(tile, -1000, Optional.of(100), Optional.empty());
        assertEquals(1, tile.stats.get(delay.getId()));
        VanillaStat count = new VanillaStat(ResourceLocation.parse("apothic_spawners:spawn_count"), 4);
        count.applyModifier(tile, -10, one, eight);
        assertEquals(0, tile.stats.get(count.getId()));
    }

    @Test
    void percentagesStayWithin0And10000AndTheirCodecTakes10000() {
        PercentageStat stat = new PercentageStat(ResourceLocation.parse("apothic_spawners:ignore_light"));
        stat.applyModifier(tile, 5000f, Optional.of(0.5f), Optional.of(1f));
        assertEquals(5000f, tile.stats.get(stat.getId()));
        stat.applyModifier(tile, 9000f, Optional.empty(), Optional.empty());
        assertEquals(10000f, tile.stats.get(stat.getId()));
        stat.applyModifier(tile, -30000f, Optional.empty(), Optional.empty());
        assertEquals(0f, tile.stats.get(stat.getId()));

        assertEquals(-10000f, stat.getValueCodec().decode(-10000f));
        assertThrows(IllegalArgumentException.class, () -> stat.getValueCodec().decode(20000f));
    }
}
