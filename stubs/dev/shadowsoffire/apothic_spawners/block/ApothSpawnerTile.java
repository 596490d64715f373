/* Stand-in for Apothic Spawners' spawner block entity: its stat values by stat id. */
package dev.shadowsoffire.apothic_spawners.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ApothSpawnerTile {
    public final Map<ResourceLocation, Object> stats = new HashMap<>();
}
