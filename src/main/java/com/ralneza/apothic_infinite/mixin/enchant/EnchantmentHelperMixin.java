/*
 * Clamps enchantment levels read from item stacks to EnchantLimitHelper's effective maximum
 * whenever ENABLE_UNLIMITED_ENCHANT_LEVEL or FORCE_CLAMP_EXISTING_ENCHANTS is set. One hook
 * rewrites the whole map returned by getEnchantmentsForCrafting; the other rewrites the single
 * level returned by getItemEnchantmentLevel. Only the returned values change; the stack's stored
 * data is never written here. CurseBreakerItem and ApothEnchantmentHelperMixin read through
 * getEnchantmentsForCrafting, so they receive the clamped levels.
 */
package com.ralneza.apothic_infinite.mixin.enchant;

import com.ralneza.apothic_infinite.InfiniteConfig;
import com.ralneza.apothic_infinite.adventure.enchant.EnchantLimitHelper;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * {@link EnchantmentHelper} 的 Mixin 拦截器。
 * <p>
 * 在开启无限等级或强制钳制已有附魔时，将读取到的附魔等级限制在有效上限以内。
 */
@Mixin(value = EnchantmentHelper.class)
public class EnchantmentHelperMixin {

    /**
     * 拦截 getEnchantmentsForCrafting 的返回值，将超过有效上限的附魔等级拉回上限。
     */
    @Inject(
            method = "getEnchantmentsForCrafting",
            at = @At("RETURN"),
            cancellable = true
    )
    private static void apothInf$capEnchantments(ItemStack stack, CallbackInfoReturnable<ItemEnchantments> cir) {
        ItemEnchantments original = cir.getReturnValue();
        // An empty map has nothing to clamp and is returned as is, before any config lookup.
        if (original.isEmpty()) {
            return;
        }

        boolean unlimited = InfiniteConfig.getSafe(InfiniteConfig.ENABLE_UNLIMITED_ENCHANT_LEVEL);
        boolean forceClamp = InfiniteConfig.getSafe(InfiniteConfig.FORCE_CLAMP_EXISTING_ENCHANTS);

        // 既不开启无限也不开启限制时，什么都不做
        if (!unlimited && !forceClamp) {
            return;
        }

        // The mutable copy is made lazily on the first over-limit entry, so when every level is
        // within bounds the original object is returned and nothing is allocated.
        ItemEnchantments.Mutable mutable = null;
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : original.entrySet()) {
            Holder<Enchantment> ench = entry.getKey();
            int level = entry.getIntValue();
            int max = EnchantLimitHelper.getEffectiveMaxLevel(ench);

            // 如果当前等级超过了有效上限
            if (level > max) {
                if (mutable == null) {
                    mutable = new ItemEnchantments.Mutable(original);
                }
                // Iteration stays on the original map while writes go to the copy, so setting a
                // level never disturbs the loop.
                mutable.set(ench, max);
            }
        }

        if (mutable != null) {
            cir.setReturnValue(mutable.toImmutable());
        }
    }

    /**
     * 拦截单个附魔等级的查询，将超过有效上限的等级拉回上限。
     */
    @Inject(
            method = "getItemEnchantmentLevel(Lnet/minecraft/core/Holder;Lnet/minecraft/world/item/ItemStack;)I",
            at = @At("RETURN"),
            cancellable = true
    )
    private static void apothInf$capItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack, CallbackInfoReturnable<Integer> cir) {
        int original = cir.getReturnValue();
        // Zero means the enchantment is absent; zero and negative results are returned without any
        // config lookup or clamping.
        if (original <= 0) {
            return;
        }

        boolean unlimited = InfiniteConfig.getSafe(InfiniteConfig.ENABLE_UNLIMITED_ENCHANT_LEVEL);
        boolean forceClamp = InfiniteConfig.getSafe(InfiniteConfig.FORCE_CLAMP_EXISTING_ENCHANTS);

        if (!unlimited && !forceClamp) {
            return;
        }

        int max = EnchantLimitHelper.getEffectiveMaxLevel(enchantment);
        // The clamp only ever lowers a level; values at or below the maximum are returned
        // unchanged.
        if (original > max) {
            cir.setReturnValue(max);
        }
    }
}
