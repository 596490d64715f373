/*
 * Moves the sockets and affixes of an item being reforged onto the reforge choices and then names
 * each result. applyInfiniteReforge goes through the first three choice slots, adds the input's
 * socket count to each one, and calls mergeAffixes with its own seed. mergeAffixes starts from the
 * input's affixes and adds the output's levels to them, picks a rarity, writes both to the output,
 * and passes everything to NameBuilder.
 */
package com.ralneza.apothic_infinite.adventure.util;

import com.ralneza.apothic_infinite.ApothicInfinite;
import com.ralneza.apothic_infinite.InfiniteConfig;

import dev.shadowsoffire.apotheosis.Apoth;
import dev.shadowsoffire.apotheosis.affix.Affix;
import dev.shadowsoffire.apotheosis.affix.AffixHelper;
import dev.shadowsoffire.apotheosis.affix.ItemAffixes;
import dev.shadowsoffire.apotheosis.loot.LootRarity;
import dev.shadowsoffire.apotheosis.socket.SocketHelper;
import dev.shadowsoffire.placebo.cap.InternalItemHandler;
import dev.shadowsoffire.placebo.reload.DynamicHolder;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class AffixMerger {

    /**
     * Merges the sockets and affixes of the input item into each of the first three choices.
     *
     * @param input    The item whose sockets and affixes are carried over.
     * @param choices  The inventory holding the generated choices.
     * @param baseSeed The base seed; each choice uses this seed plus its slot index.
     */
    public static void applyInfiniteReforge(ItemStack input, InternalItemHandler choices, long baseSeed) {
        if (input == null || input.isEmpty())
            return;

        // Example: an input with 2 sockets and a choice with 3 give 5, so with a maximum of 4 the
        // choice gets 4.
        int maxSockets = InfiniteConfig.getSafe(InfiniteConfig.MAX_SOCKETS);
        int inputSockets = SocketHelper.getSockets(input);

        // Only slots 0 to 2 are treated as choices. An empty slot is skipped, and so is a stack
        // with none of the affix, rarity or socket components.
        for (int i = 0; i < 3; i++) {
            ItemStack output = choices.getStackInSlot(i);
            if (output.isEmpty())
                continue;

            // Only handle items that actually carry Apotheosis data
            if (output.has(Apoth.Components.AFFIXES) || output.has(Apoth.Components.RARITY) || output.has(Apoth.Components.SOCKETS)) {
                int totalSockets = inputSockets + SocketHelper.getSockets(output);
                SocketHelper.setSockets(output, Math.min(maxSockets, totalSockets));

                // Merge affixes, levels, and build the infinite name
                mergeAffixes(input, output, baseSeed + i);
            }
        }
    }

    /**
     * Merges affixes from the input item into the output item, summing overlapping levels
     * up to the configured maximum. Also sets the rarity and applies the generated name.
     */
    public static void mergeAffixes(ItemStack input, ItemStack output, long seed) {
        if (input == null || output == null || input.isEmpty() || output.isEmpty())
            return;

        // Any exception is logged and not thrown again. Changes made before the failure, such as
        // copied spawner data, stay on the output.
        try {
            // Handle Spawners
            if (input.is(Items.SPAWNER) && input.has(DataComponents.BLOCK_ENTITY_DATA)) {
                output.set(DataComponents.BLOCK_ENTITY_DATA, input.get(DataComponents.BLOCK_ENTITY_DATA));
            }

            float maxLevel = InfiniteConfig.getSafe(InfiniteConfig.MAX_AFFIX_LEVEL).floatValue();
            ItemAffixes oldAffixes = input.getOrDefault(Apoth.Components.AFFIXES, ItemAffixes.EMPTY);
            ItemAffixes newAffixes = output.getOrDefault(Apoth.Components.AFFIXES, ItemAffixes.EMPTY);

            // The builder starts as a copy of the input's affixes, so affixes found only on the
            // input are kept with their level as it is, even if that is above maxLevel.
            ItemAffixes.Builder builder = oldAffixes.toBuilder();

            // Unbound holders on the output are skipped, so they are not carried into the result.
            for (DynamicHolder<Affix> holder : newAffixes.keySet()) {
                if (holder != null && holder.isBound()) {
                    // Keep input affixes, and add levels where they overlap.
                    float oldLevel = oldAffixes.keySet().contains(holder) ? oldAffixes.getLevel(holder) : 0;
                    float newLevel = newAffixes.getLevel(holder);
                    // Example: an input level of 0.6 and an output level of 0.7 make 1.3. With a
                    // maximum of 1.0, the result is 1.0. An affix that only the output has keeps
                    // its own level, up to the same cap.
                    float total = Math.min(oldLevel + newLevel, maxLevel);

                    builder.put(holder, total);
                }
            }

            // Use the output's rarity, falling back to the input's
            DynamicHolder<LootRarity> rarityHolder = AffixHelper.getRarity(output);
            if (!rarityHolder.isBound())
                rarityHolder = AffixHelper.getRarity(input);

            // If neither the output nor the input has a bound rarity, no rarity is written and
            // NameBuilder is given null.
            LootRarity rarity = rarityHolder.isBound() ? rarityHolder.get() : null;
            if (rarity != null) {
                AffixHelper.setRarity(output, rarity);
            }

            AffixHelper.setAffixes(output, builder.build());
            NameBuilder.buildAndApplyInfiniteName(output, rarity, seed);
        } catch (Exception e) {
            ApothicInfinite.LOGGER.error("Failed to merge affixes for item {}", output.getItem(), e);
        }
    }
}
