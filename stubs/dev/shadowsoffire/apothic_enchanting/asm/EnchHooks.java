/* Stand-in for Apothic Enchanting's EnchHooks: the max levels it reports in place of vanilla's. */
package dev.shadowsoffire.apothic_enchanting.asm;

import dev.shadowsoffire.apothic_enchanting.ApothicEnchanting;
import dev.shadowsoffire.apothic_enchanting.util.MiscUtil;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.Enchantment;

public class EnchHooks {
    public static int getMaxLevel(Enchantment ench) {
        return ApothicEnchanting.getEnchInfo(MiscUtil.findHolder(Registries.ENCHANTMENT, ench)).getMaxLevel();
    }

    public static int getMaxLootLevel(Enchantment ench) {
        return ApothicEnchanting.getEnchInfo(MiscUtil.findHolder(Registries.ENCHANTMENT, ench)).getMaxLootLevel();
    }
}
