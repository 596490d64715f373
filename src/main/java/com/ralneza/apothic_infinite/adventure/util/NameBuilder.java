/*
 * Names a reforged item after its affixes and its rarity. The seed picks the affix that gives the
 * prefix and the one that gives the suffix, so the same stack and seed always give the same name.
 */
package com.ralneza.apothic_infinite.adventure.util;

import dev.shadowsoffire.apotheosis.Apoth;
import dev.shadowsoffire.apotheosis.affix.Affix;
import dev.shadowsoffire.apotheosis.affix.ItemAffixes;
import dev.shadowsoffire.apotheosis.loot.LootRarity;
import dev.shadowsoffire.placebo.reload.DynamicHolder;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class NameBuilder {

    /**
     * Sets the item name to "prefix item suffix" from its bound affixes, or the plain item name when
     * it has none, in the rarity's colour when there is one.
     */
    public static void buildAndApplyInfiniteName(ItemStack stack, LootRarity rarity, long seed) {
        List<DynamicHolder<Affix>> affixes = stack.getOrDefault(Apoth.Components.AFFIXES, ItemAffixes.EMPTY).keySet().stream()
                .filter(DynamicHolder::isBound).toList();
        Component name = stack.getItem().getDescription();

        if (!affixes.isEmpty()) {
            RandomSource rand = RandomSource.create(seed);
            int count = affixes.size();
            int prefix = rand.nextInt(count);
            // The suffix is drawn from the other affixes, so the two differ whenever they can.
            int suffix = count > 1 ? (prefix + 1 + rand.nextInt(count - 1)) % count : prefix;
            name = Component.translatable("misc.apothic_infinite.affix_name",
                    affixes.get(prefix).get().getName(true), name, affixes.get(suffix).get().getName(false));
        }

        if (rarity != null)
            name.withStyle(rarity.getColor());
        stack.set(DataComponents.ITEM_NAME, name);
    }
}
