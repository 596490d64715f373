/* Stand-in for Apotheosis's Apoth: its item data components. */
package dev.shadowsoffire.apotheosis;

import com.mojang.serialization.Codec;

import dev.shadowsoffire.apotheosis.affix.ItemAffixes;
import dev.shadowsoffire.apotheosis.loot.LootRarity;
import dev.shadowsoffire.placebo.registry.DeferredHelper;
import dev.shadowsoffire.placebo.reload.DynamicHolder;

import net.minecraft.core.component.DataComponentType;

public class Apoth {
    public static final DeferredHelper R = new DeferredHelper();

    public static final class Components {
        public static final DataComponentType<ItemAffixes> AFFIXES = R.component("affixes", b -> b);
        public static final DataComponentType<DynamicHolder<LootRarity>> RARITY = R.component("rarity", b -> b);
        public static final DataComponentType<Integer> SOCKETS = R.component("sockets", b -> b.persistent(Codec.intRange(0, 16)));
    }
}
