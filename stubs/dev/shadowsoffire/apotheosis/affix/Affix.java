/* Stand-in for Apotheosis's Affix: an affix named after its id, as a prefix or as a suffix. */
package dev.shadowsoffire.apotheosis.affix;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public record Affix(ResourceLocation id) {
    public Component getName(boolean prefix) { return Component.translatable("affix." + id + (prefix ? "" : ".suffix")); }
}
