/*
 * Changes enchanting-table selection so that rolling on an already enchanted item raises levels
 * instead of excluding enchantments it already has. Both hooks are gated by
 * ENABLE_INFINITE_ENCHANTING. The first hides the item's existing enchantments from the candidate
 * filter in getPossibleEnchantments, so they can be rolled again. The second runs when
 * selectEnchantment returns: it adds each rolled level to the level already on the stack and caps
 * the sum at EnchantLimitHelper's effective maximum. Existing levels are read through
 * getEnchantmentsForCrafting, so any clamping from EnchantmentHelperMixin happens before the
 * addition.
 */
package com.ralneza.apothic_infinite.mixin.enchant;

import com.ralneza.apothic_infinite.InfiniteConfig;
import com.ralneza.apothic_infinite.adventure.enchant.EnchantLimitHelper;

import dev.shadowsoffire.apothic_enchanting.table.ApothEnchantmentHelper;
import dev.shadowsoffire.apothic_enchanting.table.EnchantmentTableStats;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * [混入] 魔咒加工核心逻辑拦截 (ApothEnchantmentHelper)。
 * <p>
 * 职责核心：
 * 确保在多次加工同一件装备时，新魔咒的等级是在已有等级基础上的"累加"，而不是一次性的"覆盖"。
 */
@Mixin(value = ApothEnchantmentHelper.class, remap = false)
public class ApothEnchantmentHelperMixin {

    /**
     * [混入点1] 拦截候选Stream中的绕过逻辑。
     * <p>
     * 目标：{@code getPossibleEnchantments} 方法中通过 Stream 流过滤已有的魔咒。
     * 逻辑：当开启无限魔咒模式时，强制清空"已有魔咒"过滤集合，
     * 使得新抽取的魔咒列表中包含所有候选项（包括已经存在的）。
     *
     * @param original 原始的过滤集合
     * @return 若开启无限模式则返回空集合，否则返回原始集合
     */
    @ModifyVariable(
        method = "getPossibleEnchantments",
        at = @At(value = "STORE", ordinal = 0)
    )
    private static ItemEnchantments apothInf$bypassExistingEnchantFilter(ItemEnchantments original) {
        // This targets the first store of an ItemEnchantments local in getPossibleEnchantments;
        // substituting EMPTY means no candidate is dropped for already being on the item.
        if (InfiniteConfig.getSafe(InfiniteConfig.ENABLE_INFINITE_ENCHANTING)) {
            return ItemEnchantments.EMPTY;
        }
        return original;
    }

    /**
     * [混入点2] 实现魔咒等级的累加 (Additive Leveling)。
     * <p>
     * 目标：{@code selectEnchantment} 方法的返回结果。
     * 逻辑：将 Roll 出来的等级与物品身上"已经存在"的等级相加，
     * 从而实现"多次加工提升等级"效果。
     */
    @Inject(
            method = "selectEnchantment",
            at = @At("RETURN"),
            cancellable = true
    )
    private static void apothInf$applyAdditiveLevels(
            RandomSource rand,
            ItemStack stack,
            int level,
            EnchantmentTableStats stats,
            HolderLookup.RegistryLookup<Enchantment> reg,
            CallbackInfoReturnable<List<EnchantmentInstance>> cir
    ) {
        // With the flag off, the rolled list is returned exactly as selectEnchantment produced it.
        if (!InfiniteConfig.getSafe(InfiniteConfig.ENABLE_INFINITE_ENCHANTING)) return;
        List<EnchantmentInstance> original = cir.getReturnValue();
        // A null or empty result has nothing to add to and passes through unchanged.
        if (original == null || original.isEmpty()) return;

        // 获取物品身上目前已有的魔咒数据
        ItemEnchantments existing = EnchantmentHelper.getEnchantmentsForCrafting(stack);
        // A new list is built so the list returned by the target method is never mutated.
        List<EnchantmentInstance> modified = new ArrayList<>(original.size());

        for (EnchantmentInstance inst : original) {
            // 1. 获取当前等级上限
            int max = EnchantLimitHelper.getEffectiveMaxLevel(inst.enchantment);
            
            // 2. 获取当前身上已有的等级 (No Enchant时默认为0)
            int currentLevel = existing.getLevel(inst.enchantment);
            
            // 3. 核心逻辑：总等级 = min(旧等级 + 本次Roll到的等级, 上限)
            int newLevel = Math.min(currentLevel + inst.level, max);
            
            // 4. 将增量后的魔咒加入结果列表
            modified.add(new EnchantmentInstance(inst.enchantment, newLevel));
        }

        // 将累加计算后的结果作为返回值
        cir.setReturnValue(modified);
    }
}
