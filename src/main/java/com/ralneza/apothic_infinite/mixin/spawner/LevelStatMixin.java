/*
 * At the head of LevelStat.applyModifier, this overwrites the min and max Optional arguments
 * before the method body reads them. Whatever bounds a caller passes, the modifier runs with the
 * fixed bounds 0 and 32767.
 */
package com.ralneza.apothic_infinite.mixin.spawner;

import dev.shadowsoffire.apothic_spawners.stats.LevelStat;

import java.util.Optional;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = LevelStat.class, remap = false)
public abstract class LevelStatMixin {

    // Arg 0 = Optional<T> min, Arg 1 = Optional<T> max in applyModifier
    @ModifyVariable(
            method = "applyModifier",
            at = @At("HEAD"),
            ordinal = 0,
            argsOnly = true
    )
    private Optional<Integer> apothInf$overrideMin(Optional<Integer> originalMin) {
        // The bound is present even when the incoming Optional was empty, so applyModifier always
        // receives a minimum.
        return Optional.of(0);
    }

    @ModifyVariable(
            method = "applyModifier",
            at = @At("HEAD"),
            ordinal = 1,
            argsOnly = true
    )
    private Optional<Integer> apothInf$overrideMax(Optional<Integer> originalMax) {
        // The caller's max is discarded.
        return Optional.of((int) Short.MAX_VALUE);
    }
}
