/*
 * Targets VanillaStat by its class-name string and overrides the min and max arguments of
 * applyModifier at its head. The max is always 32767, and the min depends on the stat's id.
 */
package com.ralneza.apothic_infinite.mixin.spawner;

import dev.shadowsoffire.apothic_spawners.stats.SpawnerStat;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(targets = "dev.shadowsoffire.apothic_spawners.stats.VanillaStat", remap = false)
public abstract class VanillaStatMixin {

    // min (ordinal 0) and max (ordinal 1) are the Optional<Integer> arguments of applyModifier.
    // Delay stats keep a minimum of 1.
    @ModifyVariable(
            method = "applyModifier",
            at = @At("HEAD"),
            ordinal = 0,
            argsOnly = true
    )
    private Optional<Integer> apothInf$overrideMin(Optional<Integer> originalMin) {
        // The cast through Object lets this mixin call getId on the SpawnerStat instance it is
        // merged into.
        ResourceLocation id = ((SpawnerStat<?>) (Object) this).getId();
        // Only the id's path is checked, as a substring. A path "spawn_delay" gives a min of 1,
        // "spawn_count" gives 0, and a null id gives 0.
        boolean isDelay = id != null && id.getPath().contains("delay");
        return Optional.of(isDelay ? 1 : 0);
    }

    @ModifyVariable(
            method = "applyModifier",
            at = @At("HEAD"),
            ordinal = 1,
            argsOnly = true
    )
    private Optional<Integer> apothInf$overrideMax(Optional<Integer> originalMax) {
        // This is the same fixed cap that LevelStatMixin uses.
        return Optional.of((int) Short.MAX_VALUE);
    }
}
