/*
 * Defines the config checker. Using it shows the player every server setting of InfiniteConfig with
 * the value in force, read through getSafe.
 */
package com.ralneza.apothic_infinite.item;

import com.ralneza.apothic_infinite.InfiniteConfig;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigCheckerItem extends Item {
    /**
     * This list fixes which settings the checker shows, and in what order. A setting added to
     * InfiniteConfig shows only once it is also listed here. The eight entries plus the title make
     * the nine messages ModTest expects.
     */
    private static final List<ModConfigSpec.ConfigValue<?>> SETTINGS = List.of(
            InfiniteConfig.ENABLE_UNLIMITED_ENCHANT_LEVEL, InfiniteConfig.ALLOW_HIGH_LEVEL_CURSES,
            InfiniteConfig.MAX_ENCHANTMENT_LEVEL, InfiniteConfig.MAX_SOCKETS, InfiniteConfig.MAX_AFFIX_LEVEL,
            InfiniteConfig.GIVE_CONFIG_BOOK_ON_JOIN, InfiniteConfig.ENABLE_INFINITE_ENCHANTING,
            InfiniteConfig.FORCE_CLAMP_EXISTING_ENCHANTS);

    public ConfigCheckerItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // The settings are the server's, so only the server sends them.
        if (!level.isClientSide) {
            player.sendSystemMessage(Component.translatable("message.apothic_infinite.config_checker.title").withStyle(ChatFormatting.GOLD));
            for (ModConfigSpec.ConfigValue<?> setting : SETTINGS) {
                // The shown name is the config path joined with dots. Since InfiniteConfig defines
                // no sections, that is just the key, giving lines such as "maxSockets = 7".
                // getSafe stops a use before the world's config loads from throwing.
                player.sendSystemMessage(Component.translatable("message.apothic_infinite.config_checker.entry",
                        String.join(".", setting.getPath()), InfiniteConfig.getSafe(setting)).withStyle(ChatFormatting.GRAY));
            }
        }
        // The result is success on both sides, so the client also treats the use as handled
        // although it sends nothing. The stack is returned as it is and not consumed.
        return InteractionResultHolder.success(player.getItemInHand(hand));
    }
}
