/*
 * Works out how high an enchantment may go under InfiniteConfig and lowers any enchantment on a
 * stack that is over that level. getEffectiveMaxLevel holds the level rules, and
 * clampItemEnchantments uses it for each enchantment on the stack, first to check and then to
 * write.
 */
package com.ralneza.apothic_infinite.adventure.enchant;

import com.ralneza.apothic_infinite.InfiniteConfig;

import dev.shadowsoffire.apothic_enchanting.ApothicEnchanting;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.core.Holder;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class EnchantLimitHelper {

    /**
     * Gets the effective maximum enchantment level for a given enchantment,
     * taking into account the infinite enchantment config settings.
     */
    public static int getEffectiveMaxLevel(Holder<Enchantment> holder) {
        // With unlimited levels off, the usual Apothic Enchanting maximum for that enchantment is
        // used unchanged.
        if (!InfiniteConfig.getSafe(InfiniteConfig.ENABLE_UNLIMITED_ENCHANT_LEVEL)) {
            return ApothicEnchanting.getEnchInfo(holder).getMaxLevel();
        }

        // Curses stay at level 1 unless high-level curses are allowed. This applies only while
        // unlimited levels are on.
        if (holder.is(EnchantmentTags.CURSE) && !InfiniteConfig.getSafe(InfiniteConfig.ALLOW_HIGH_LEVEL_CURSES)) {
            return 1;
        }

        // The configured maximum is capped at 255. For example, a configured 1000 gives 255, while
        // 50 gives 50.
        return Math.min(InfiniteConfig.getSafe(InfiniteConfig.MAX_ENCHANTMENT_LEVEL), 255);
    }

    /**
     * Clamps all enchantment levels on the given item stack to the effective
     * maximum levels defined in {@link InfiniteConfig}.
     *
     * @param stack the item stack whose enchantments should be clamped.
     */
    public static void clampItemEnchantments(ItemStack stack) {
        if (stack.isEmpty())
            return;

        // For enchanted books this reads the stored enchantments, and for other items the applied
        // ones. updateEnchantments below writes back to that same component.
        ItemEnchantments current = EnchantmentHelper.getEnchantmentsForCrafting(stack);
        if (current.isEmpty())
            return;

        boolean needsUpdate = false;
        // Checks first, so that a stack with no level over its maximum is left alone and no
        // component is rewritten.
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : current.entrySet()) {
            int max = getEffectiveMaxLevel(entry.getKey());
            if (entry.getIntValue() > max) {
                needsUpdate = true;
                break;
            }
        }

        if (!needsUpdate)
            return;

        EnchantmentHelper.updateEnchantments(stack, mutable -> {
            // Goes through the snapshot taken above. Only entries over their maximum are lowered,
            // and all others keep their level.
            for (Object2IntMap.Entry<Holder<Enchantment>> entry : current.entrySet()) {
                Holder<Enchantment> ench = entry.getKey();
                int max = getEffectiveMaxLevel(ench);
                if (entry.getIntValue() > max) {
                    mutable.set(ench, max);
                }
            }
        });
    }
}
