/*
 * Stand-in for Apothic Enchanting's main class: each enchantment's own limits, where its table level goes
 * to twice the vanilla maximum and its loot level keeps the vanilla maximum.
 */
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
