/*
 * Overrides the vanilla Enchantment.getMaxLevel result after it is computed. With
 * ENABLE_UNLIMITED_ENCHANT_LEVEL on, curses report 1 unless ALLOW_HIGH_LEVEL_CURSES is set, and
 * every other enchantment reports MAX_ENCHANTMENT_LEVEL capped at 255. This mirrors
 * EnchHooksModifierMixin, so vanilla and Apotheosis lookups agree.
 */
package com.ralneza.apothic_infinite.mixin.enchant;

import com.ralneza.apothic_infinite.InfiniteConfig;

import dev.shadowsoffire.apothic_enchanting.util.MiscUtil;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.item.enchantment.Enchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * [混入] 修改 Enchantment.getMaxLevel() 的返回值。
 * <p>
 * 所有调用 Enchantment.getMaxLevel() 的地方都会通过此拦截获取上限。
 */
@Mixin(Enchantment.class)
public class EnchantmentMixin {

    /**
     * 修改魔咒的 getMaxLevel 返回值。
     * <p>
     * 逻辑：
     * - 若开启了无限等级，则将上限设为配置值（不超过 255）。
     * - 若未开启，则保持原始上限。
     * - 诅咒在未允许高等级时锁定为 1 级。
     *
     * @param cir 回调返回值对象，通过 setReturnValue 修改方法返回的整数。
     */
    @Inject(method = "getMaxLevel", at = @At("RETURN"), cancellable = true)
    private void apothInf$liftVanillaMaxLevel(CallbackInfoReturnable<Integer> cir) {
        // 未开启无限等级时保持原始返回值
        if (!InfiniteConfig.getSafe(InfiniteConfig.ENABLE_UNLIMITED_ENCHANT_LEVEL)) {
            return;
        }

        // The cast through Object lets the mixin class treat itself as the target Enchantment,
        // since Java rejects a direct cast between unrelated classes.
        Enchantment self = (Enchantment)(Object)this;
        
        // 诅咒等级锁定逻辑。
        Holder<Enchantment> holder = MiscUtil.findHolder(Registries.ENCHANTMENT, self);
        if (holder != null && holder.is(EnchantmentTags.CURSE)) {
            if (!InfiniteConfig.getSafe(InfiniteConfig.ALLOW_HIGH_LEVEL_CURSES)) {
                cir.setReturnValue(1);
                return;
            }
        }

        // 将取值上限封顶为 MAX_ENCHANTMENT_LEVEL 配置值，且不超过 255。
        cir.setReturnValue(Math.min(InfiniteConfig.getSafe(InfiniteConfig.MAX_ENCHANTMENT_LEVEL), 255));
    }
}
