/*
 * Replaces each 2.0f float literal in the ItemAffixes constructor and static initializer with
 * Float.MAX_VALUE, the same substitution ItemAffixesBuilderMixin makes in the Builder's put and
 * upgrade.
 */
package com.ralneza.apothic_infinite.mixin.affix;

import dev.shadowsoffire.apotheosis.affix.ItemAffixes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Mixin 类：ItemAffixes
 *
 * 解除词缀等级上限中使用的 2.0f 常数。
 */
@Mixin(value = ItemAffixes.class, remap = false)
public class ItemAffixesMixin {

    /**
     * 修改构造函数与静态初始化中的浮点数常量 2.0f。
     *
     * @param original 原始常量值 (2.0f)
     * @return 返回 {@link Float#MAX_VALUE}
     */
    @ModifyConstant(
            method = {"<init>", "<clinit>"},
            constant = @Constant(floatValue = 2.0f)
    )
    private static float apothInf$liftAffixLevelCap(float original) {
        // The handler must be static because one of its targets is the static initializer.
        return Float.MAX_VALUE;
    }
}
