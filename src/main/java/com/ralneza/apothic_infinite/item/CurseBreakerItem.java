/*
 * Defines an item that strips curses from another item. The player holds it on the cursor and
 * right-clicks it onto an occupied slot, and every enchantment tagged as a curse is removed from
 * the stack in that slot. The click handler reads the target's enchantments first. If there is
 * nothing to strip it returns false, so the normal slot interaction goes ahead. Otherwise it edits
 * the target stack in place, plays a sound on the server and returns true to consume the click.
 * The tooltip method only adds two translated lines.
 */
package com.ralneza.apothic_infinite.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/**
 * 诅咒破除卷轴物品类。
 * <p>
 * 用于移除物品上的所有诅咒附魔。
 */
public class CurseBreakerItem extends Item {
    public CurseBreakerItem(Properties properties) {
        super(properties);
    }

    /**
     * 当此物品被点击时调用。
     * 如果是右键点击装备，则移除其上的所有诅咒附魔。
     *
     * @param scroll 这个物品
     * @param slot 被点击的槽位
     * @param clickAction 点击类型（右键）
     * @param player 玩家
     */
    @Override
    public boolean overrideStackedOnOther(ItemStack scroll, Slot slot, ClickAction clickAction, Player player) {
        // Only a secondary (right) click does anything; a primary click falls through to the
        // default pick-up or swap.
        if (clickAction != ClickAction.SECONDARY) return false;
        if (slot.getItem().isEmpty()) return false;

        ItemStack toModify = slot.getItem();

        // This read goes through getEnchantmentsForCrafting, which EnchantmentHelperMixin may
        // clamp, but only the keys are checked here, so clamping never changes whether a curse is
        // found.
        ItemEnchantments enchants = EnchantmentHelper.getEnchantmentsForCrafting(toModify);
        boolean hasCurse = enchants.entrySet().stream().anyMatch(e -> e.getKey().is(EnchantmentTags.CURSE));
        // Returning false when there is no curse leaves the click to default handling instead of
        // swallowing it.
        if (!hasCurse) return false;

        // The stack in the slot is modified directly, so the change shows in that slot with no
        // stack replacement.
        EnchantmentHelper.updateEnchantments(toModify, e -> e.removeIf(h -> h.is(EnchantmentTags.CURSE)));

        // The sound is played only on the server; passing a null player sends it to everyone
        // nearby, including the clicking player.
        if (!player.level().isClientSide) {
            player.level().playSound(null, player.blockPosition(), SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 0.5f, 1.5f);
        }

        // True marks the click as handled, so the carried scroll and the slot item are not
        // swapped.
        return true;
    }
    
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltips, TooltipFlag isAdvanced) {
        tooltips.add(Component.translatable("tooltip.apothic_infinite.curse_breaker.desc").withStyle(ChatFormatting.GOLD));
        tooltips.add(Component.translatable("tooltip.apothic_infinite.curse_breaker.usage").withStyle(ChatFormatting.GRAY));
    }
}
