/* Stand-in for Apotheosis's AffixHelper: an item's rarity and affixes, in its data components. */
package dev.shadowsoffire.apotheosis.affix;

import dev.shadowsoffire.apotheosis.Apoth;
import dev.shadowsoffire.apotheosis.loot.LootRarity;
import dev.shadowsoffire.placebo.reload.DynamicHolder;

import net.minecraft.world.item.ItemStack;

public class AffixHelper {
    public static DynamicHolder<LootRarity> getRarity(ItemStack stack) { return stack.getOrDefault(Apoth.Components.RARITY, DynamicHolder.empty()); }
    public static void setRarity(ItemStack stack, LootRarity rarity) { stack.set(Apoth.Components.RARITY, new DynamicHolder<>(rarity)); }
    public static void setAffixes(ItemStack stack, ItemAffixes affixes) { stack.set(Apoth.Components.AFFIXES, affixes); }
}
