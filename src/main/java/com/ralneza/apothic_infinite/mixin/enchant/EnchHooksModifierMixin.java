/*
 * With ENABLE_UNLIMITED_ENCHANT_LEVEL on, replaces the results of Apotheosis's getMaxLevel and
 * getMaxLootLevel hooks with the configured MAX_ENCHANTMENT_LEVEL, capped at 255. Curses are
 * pinned to 1 unless ALLOW_HIGH_LEVEL_CURSES is set. EnchantmentMixin applies the same rule to the
 * vanilla method, so both paths report one cap.
 */
package com.ralneza.apothic_infinite.mixin.enchant;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.ralneza.apothic_infinite.InfiniteConfig;

import dev.shadowsoffire.apothic_enchanting.asm.EnchHooks;
import dev.shadowsoffire.apothic_enchanting.util.MiscUtil;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.item.enchantment.Enchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * [混入] Apotheosis 魔咒等级上限拦截 (EnchHooks)。
 * <p>
 * 目的：
 * 开启无限等级时，以配置的最大等级（不超过 255）替换 Apotheosis 计算的魔咒等级上限，
 * 诅咒在未允许高等级时锁定为 1 级。
 */
@Mixin(value = EnchHooks.class, remap = false)
public class EnchHooksModifierMixin {

    /**
     * [混入点] 修改 getMaxLevel 和 getMaxLootLevel 的返回值。
     */
    @ModifyReturnValue(method = { "getMaxLevel", "getMaxLootLevel" }, at = @At("RETURN"))
    private static int apothInf$modifyInfiniteLevels(int original, Enchantment ench) {
        // A null enchantment or the flag being off keeps Apotheosis's value; otherwise the
        // original is discarded, so the result can also be lower than it.
        if (ench == null || !InfiniteConfig.getSafe(InfiniteConfig.ENABLE_UNLIMITED_ENCHANT_LEVEL)) return original;

        // 诅咒等级锁定逻辑
        Holder<Enchantment> holder = MiscUtil.findHolder(Registries.ENCHANTMENT, ench);
        if (holder != null && holder.is(EnchantmentTags.CURSE)) {
            if (!InfiniteConfig.getSafe(InfiniteConfig.ALLOW_HIGH_LEVEL_CURSES)) {
                return 1;
            }
        }

        // 最终等级锁定在配置值，并限制在255以内。
        return Math.min(InfiniteConfig.getSafe(InfiniteConfig.MAX_ENCHANTMENT_LEVEL), 255);
    }
}
