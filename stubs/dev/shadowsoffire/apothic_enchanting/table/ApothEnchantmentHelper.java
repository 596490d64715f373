/*
 * Stand-in for Apothic Enchanting's table roll: of the enchantments the item lacks, each at a tenth of the
 * power, one is picked, and arcana is the percent chance of each further pick.
 */
package dev.shadowsoffire.apothic_enchanting.table;

import dev.shadowsoffire.apothic_enchanting.asm.EnchHooks;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class ApothEnchantmentHelper {
    public static List<EnchantmentInstance> selectEnchantment(RandomSource rand, ItemStack stack, int level, EnchantmentTableStats stats, HolderLookup.RegistryLookup<Enchantment> reg) {
        List<EnchantmentInstance> candidates = getPossibleEnchantments(level, stack, reg.listElements());
        List<EnchantmentInstance> chosen = new ArrayList<>();
        // Quanta and eterna are ignored and each pick is uniform, unlike Apothic Enchanting, which
        // weighs its picks.
        while (!candidates.isEmpty() && (chosen.isEmpty() || rand.nextInt(100) < stats.arcana()))
            chosen.add(candidates.remove(rand.nextInt(candidates.size())));
        return chosen;
    }

    public static List<EnchantmentInstance> getPossibleEnchantments(int power, ItemStack stack, Stream<Holder<Enchantment>> available) {
        ItemEnchantments existing = EnchantmentHelper.getEnchantmentsForCrafting(stack);
        return available.filter(ench -> existing.getLevel(ench) == 0)
                .map(ench -> new EnchantmentInstance(ench, Math.max(1, Math.min(power / 10, EnchHooks.getMaxLevel(ench.value())))))
                .collect(Collectors.toCollection(ArrayList::new));
    }
}
