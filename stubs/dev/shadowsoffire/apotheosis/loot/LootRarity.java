/* Stand-in for Apotheosis's LootRarity: a rarity and the colour of its names. */
package dev.shadowsoffire.apotheosis.loot;

import net.minecraft.ChatFormatting;

public record LootRarity(ChatFormatting getColor) {
}
