/* Stand-in for Apotheosis's ItemAffixes: an item's affixes with their levels, each held to at most 2.0. */
package dev.shadowsoffire.apotheosis.affix;

import dev.shadowsoffire.placebo.reload.DynamicHolder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ItemAffixes {
    public static final ItemAffixes EMPTY = new ItemAffixes(Map.of());

    private final Map<DynamicHolder<Affix>, Float> affixes = new LinkedHashMap<>();

    public ItemAffixes(Map<DynamicHolder<Affix>, Float> affixes) {
        for (Map.Entry<DynamicHolder<Affix>, Float> entry : affixes.entrySet())
            this.affixes.put(entry.getKey(), Math.min(entry.getValue(), 2.0f));
    }

    public Set<DynamicHolder<Affix>> keySet() { return affixes.keySet(); }
    public float getLevel(DynamicHolder<Affix> affix) { return affixes.getOrDefault(affix, 0f); }
    public Builder toBuilder() { return new Builder(affixes); }

    public static class Builder {
        private final Map<DynamicHolder<Affix>, Float> affixes;

        private Builder(Map<DynamicHolder<Affix>, Float> affixes) { this.affixes = new LinkedHashMap<>(affixes); }

        public Builder put(DynamicHolder<Affix> affix, float level) {
            affixes.put(affix, Math.min(level, 2.0f));
            return this;
        }

        /** Raises the affix to the level, if that is higher than the one it has. */
        public Builder upgrade(DynamicHolder<Affix> affix, float level) {
            affixes.merge(affix, Math.min(level, 2.0f), Math::max);
            return this;
        }

        public ItemAffixes build() { return new ItemAffixes(affixes); }
    }
}
