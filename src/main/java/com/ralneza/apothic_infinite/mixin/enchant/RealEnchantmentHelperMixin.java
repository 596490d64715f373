/*
 * Two hooks on selectEnchantment share the ENABLE_INFINITE_ENCHANTING flag, and each reads it on
 * every call. The first swaps the stored map of the item's enchantments for an empty one, so
 * enchantments the item already has can still be rolled. The second runs at return and rebuilds
 * the result list, adding each rolled level to the level the item already holds. Each sum is
 * capped at EnchantLimitHelper's effective maximum.
 */
package com.ralneza.apothic_infinite.mixin.enchant;

import com.ralneza.apothic_infinite.InfiniteConfig;
import com.ralneza.apothic_infinite.adventure.enchant.EnchantLimitHelper;

import dev.shadowsoffire.apotheosis.ench.table.RealEnchantmentHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 修改 RealEnchantmentHelper 的方法。
 * 在配置开启后，允许对物品已存在的附魔进行随机，并将随机出的等级叠加到已有等级上。
 */
@Mixin(value = RealEnchantmentHelper.class, remap = false)
public class RealEnchantmentHelperMixin {


    // 配置开启时，将物品已存在附魔的映射替换为空映射，
    // 从而绕过 RealEnchantmentHelper 对已存在附魔的过滤
    @ModifyVariable(
        method = "selectEnchantment",
        at = @At(value = "STORE", ordinal = 0),
        remap = false,
        name = "enchants"
    )
    private static Map<Enchantment, Integer> apothInf$bypassExistingEnchantFilter(Map<Enchantment, Integer> original) {
        // Only the first store to the local named enchants is replaced (ordinal 0), so later code
        // in selectEnchantment sees no existing enchantments.
        if (InfiniteConfig.getSafe(InfiniteConfig.ENABLE_INFINITE_ENCHANTING)) {
            return Collections.emptyMap();
        }
        return original;
    }

    // 在 selectEnchantment 方法返回后，将随机等级叠加到已有等级上，并限制在有效上限内
    @Inject(
        method = "selectEnchantment",
        at = @At("RETURN"),
        remap = false,
        cancellable = true
    )
    private static void apothInf$applyAdditiveLevels(
        RandomSource pRandom, ItemStack pStack, int pLevel, float quanta, float arcana, float rectification, boolean treasure, Set<Enchantment> blacklist, CallbackInfoReturnable<List<EnchantmentInstance>> cir
    ) {
        // The flag is read again here, so this hook and the filter bypass apply together only
        // while the setting stays on.
        if (!InfiniteConfig.getSafe(InfiniteConfig.ENABLE_INFINITE_ENCHANTING)) {
            return;
        }

        List<EnchantmentInstance> original = cir.getReturnValue();
        // With a null or empty result there is nothing to add to, so the original return value
        // stays as it was.
        if (original == null || original.isEmpty()) {
            return;
        }

        // 获取物品现有的附魔
        Map<Enchantment, Integer> existing = EnchantmentHelper.m_44831_(pStack);
        List<EnchantmentInstance> modified = new ArrayList<>(original.size());

        for (EnchantmentInstance inst : original) {
            int max = EnchantLimitHelper.getEffectiveMaxLevel(inst.enchantment);
            // Enchantments the item lacks count as level 0, so their rolled level passes through
            // unchanged apart from the cap.
            int current = existing.getOrDefault(inst.enchantment, 0);
            // Example: the item has an enchantment at level 3 and the roll gives 2 with a max of
            // 5, so the new level is 5; a roll of 4 gives 7, which is capped to 5.
            int newLevel = Math.min(current + inst.level, max);
            modified.add(new EnchantmentInstance(inst.enchantment, newLevel));
        }

        // A new list replaces the return value, and the list selectEnchantment built is left
        // unchanged.
        cir.setReturnValue(modified);
    }
}
