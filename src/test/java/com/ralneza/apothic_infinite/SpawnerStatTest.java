/*
 * Tests the limits on spawner stats. Modifiers add to the current value, and the results are held
 * in range: level stats up to 32767, vanilla stats down to 0, except the delay, which stays at
 * least 1, and percentage stats between 0 and 10000. The percentage codec reads back -10000 but
 * refuses 20000.
 */
package com.ralneza.apothic_infinite;

import static org.junit.jupiter.api.Assertions.*;

import dev.shadowsoffire.apothic_spawners.stats.LevelStat;
import dev.shadowsoffire.apothic_spawners.stats.PercentageStat;
import dev.shadowsoffire.apothic_spawners.stats.VanillaStat;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class SpawnerStatTest {
    /**
     * One map from stat id to value, which every applyModifier call reads from and writes to, so
     * values build up across calls.
     */
    private final Map<ResourceLocation, Object> spawner = new HashMap<>();
    private final Optional<Integer> one = Optional.of(1), eight = Optional.of(8);

    @Test
    void statsGoUpTo32767PercentagesTo10000AndOnlyDelaysStayAtLeastOne() {
        LevelStat level = new LevelStat(ResourceLocation.parse("apothic_spawners:max_nearby_entities"));
        // The optional bounds 1 and 8 do not limit the result: 0 + 500 stores 500. Then 500 +
        // 40000 = 40500 is held to 32767.
        level.applyModifier(spawner, 500, one, eight);
        assertEquals(500, spawner.get(level.getId()));
        level.applyModifier(spawner, 40000, one, eight);
        assertEquals(32767, spawner.get(level.getId()));

        VanillaStat delay = new VanillaStat(ResourceLocation.parse("apothic_spawners:min_delay"), 200);
        // 200 - 1000 = -800 stops at 1, and the optional minimum of 100 is not applied.
        delay.applyModifier(spawner, -1000, Optional.of(100), Optional.empty());
        assertEquals(1, spawner.get(delay.getId()));
        VanillaStat count = new VanillaStat(ResourceLocation.parse("apothic_spawners:spawn_count"), 4);
        // 4 - 10 = -6 is held at 0, so the spawn count, unlike the delay, can reach 0.
        count.applyModifier(spawner, -10, one, eight);
        assertEquals(0, spawner.get(count.getId()));

        PercentageStat stat = new PercentageStat(ResourceLocation.parse("apothic_spawners:ignore_light"));
        // 0 + 5000 is kept, although the optional bounds are 0.5 and 1.
        stat.applyModifier(spawner, 5000f, Optional.of(0.5f), Optional.of(1f));
        assertEquals(5000f, spawner.get(stat.getId()));
        // 5000 + 9000 = 14000 is held to 10000, and then 10000 - 30000 is held to 0.
        stat.applyModifier(spawner, 9000f, Optional.empty(), Optional.empty());
        assertEquals(10000f, spawner.get(stat.getId()));
        stat.applyModifier(spawner, -30000f, Optional.empty(), Optional.empty());
        assertEquals(0f, spawner.get(stat.getId()));
        assertEquals(-10000f, stat.getValueCodec().decode(-10000f));
        assertThrows(IllegalArgumentException.class, () -> stat.getValueCodec().decode(20000f));
    }
}
