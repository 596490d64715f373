/*
 * Rewrites every float literal 2.0f inside the put and upgrade methods of ItemAffixes.Builder so
 * that those methods see Float.MAX_VALUE instead; remap is off, so the target method names are
 * matched exactly as written.
 */
package com.ralneza.apothic_infinite.mixin.affix;

import dev.shadowsoffire.apotheosis.affix.ItemAffixes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Mixin 类：ItemAffixes.Builder
 *
 * 拦截 Builder 的 put 和 upgrade 方法，解除其中 2.0f 常数带来的等级上限。
 */
@Mixin(value = ItemAffixes.Builder.class, remap = false)
public class ItemAffixesBuilderMixin {

    /**
     * 修改 put 和 upgrade 方法中的浮点常数 2.0f。
     *
     * @param original 原始常数值 (2.0f)
     * @return 返回 {@link Float#MAX_VALUE}
     */
    @ModifyConstant(
            method = { "put", "upgrade" },
            constant = @Constant(floatValue = 2.0f)
    )
    private float apothInf$liftBuilderCap(float original) {
        // The original value is ignored, so any comparison or clamp against 2.0f in those methods
        // now uses the largest finite float.
        return Float.MAX_VALUE;
    }
}
