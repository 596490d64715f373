/* Stand-in for Apothic Enchanting: its own max level is twice vanilla's, its loot max is vanilla's. */
package dev.shadowsoffire.apothic_enchanting;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public class ApothicEnchanting {
    public static EnchantmentInfo getEnchInfo(Holder<Enchantment> enchantment) { return new EnchantmentInfo(enchantment.value()); }

    public record EnchantmentInfo(Enchantment enchantment) {
        public int getMaxLevel() { return enchantment.getMaxLevel() * 2; }
        public int getMaxLootLevel() { return enchantment.getMaxLevel(); }
    }
}
