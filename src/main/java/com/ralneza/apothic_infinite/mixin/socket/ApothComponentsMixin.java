/*
 * Wraps every DeferredHelper.component registration made while Apoth.Components is statically
 * initialised. Only the registration named "sockets" is changed: it gets a builder function that
 * runs the original factory and then sets a new persistent codec. All other components are
 * registered exactly as before.
 */
package com.ralneza.apothic_infinite.mixin.socket;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.shadowsoffire.apotheosis.Apoth;
import dev.shadowsoffire.placebo.registry.DeferredHelper;

import java.util.function.UnaryOperator;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.util.ExtraCodecs;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = Apoth.Components.class, remap = false)
public class ApothComponentsMixin {

    @WrapOperation(
            method = "<clinit>",
            at = @At(
                    value = "INVOKE",
                    target = "Ldev/shadowsoffire/placebo/registry/DeferredHelper;component(Ljava/lang/String;Ljava/util/function/UnaryOperator;)Lnet/minecraft/core/component/DataComponentType;"
            )
    )
    private static <T> DataComponentType<T> apothInf$expandSocketCodecRange(
            DeferredHelper helper,
            String name,
            UnaryOperator<DataComponentType.Builder<T>> factory,
            Operation<DataComponentType<T>> original) {

        // The match on the name is exact and case-sensitive, so only that one component gets the
        // wrapped factory.
        if ("sockets".equals(name)) {
            UnaryOperator<DataComponentType.Builder<T>> expanded = builder -> {
                // The original factory runs first so the builder keeps its other settings. The
                // persistent call below comes afterwards and replaces whatever codec the factory
                // set.
                factory.apply(builder);

                // This unchecked cast assumes the sockets component holds Integer values, and the
                // name check above limits it to that component.
                @SuppressWarnings("unchecked")
                DataComponentType.Builder<Integer> intBuilder = (DataComponentType.Builder<Integer>) builder;
                // Replace the bounded socket codec with one accepting any non-negative count
                intBuilder.persistent(ExtraCodecs.NON_NEGATIVE_INT);

                return builder;
            };
            // The same helper and name are passed on, so registration proceeds normally with only
            // the factory swapped.
            return original.call(helper, name, expanded);
        }

        return original.call(helper, name, factory);
    }
}
