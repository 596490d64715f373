/*
 * Changes PercentageStat in two places. Constant swaps in getValueCodec widen the range that
 * decodes. Argument overrides at the head of applyModifier fix its bounds. The codec admits values
 * down to -10000, but applyModifier is always given a minimum of 0.
 */
package com.ralneza.apothic_infinite.mixin.spawner;

import dev.shadowsoffire.apothic_spawners.stats.PercentageStat;

import java.util.Optional;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = PercentageStat.class, remap = false)
public abstract class PercentageStatMixin {

    // Lift the codec's value range from [-1.0, 1.0] to [-10000.0, 10000.0]
    @ModifyConstant(
            method = "getValueCodec",
            constant = @Constant(floatValue = -1.0F)
    )
    private float apothInf$liftCodecMin(float original) {
        // Every -1.0F literal in getValueCodec is replaced, not only the one used as the codec
        // bound.
        return -10000.0F;
    }

    @ModifyConstant(
            method = "getValueCodec",
            constant = @Constant(floatValue = 1.0F)
    )
    private float apothInf$liftCodecMax(float original) {
        // Likewise every 1.0F literal in getValueCodec becomes 10000.0F.
        return 10000.0F;
    }

    // Force the modifier's minimum to 0
    @ModifyVariable(
            method = "applyModifier",
            at = @At("HEAD"),
            ordinal = 0,
            argsOnly = true
    )
    private Optional<Float> apothInf$overrideMin(Optional<Float> originalMin) {
        // Ordinal 0 picks the first Optional<Float> parameter, and the caller's value is ignored,
        // whether present or empty.
        return Optional.of(0.0F);
    }

    // Force the modifier's maximum to 10000
    @ModifyVariable(
            method = "applyModifier",
            at = @At("HEAD"),
            ordinal = 1,
            argsOnly = true
    )
    private Optional<Float> apothInf$overrideMax(Optional<Float> originalMax) {
        // Ordinal 1 picks the second Optional<Float> parameter, which is replaced in the same way.
        return Optional.of(10000.0F);
    }
}
