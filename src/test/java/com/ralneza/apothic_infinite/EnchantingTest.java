/*
 * Tests the enchantment-level rules through the mod's settings: the effective maximum for each
 * enchantment, clamping of stored levels, what vanilla and Apothic Enchanting report as their
 * maximums, clamped reads that never write to the stack, and table rolls that add to levels
 * already on the item. Each TestWorld.load replaces the whole config, so within a test only the
 * settings named in the latest load differ from the defaults.
 */
package com.ralneza.apothic_infinite;

import static com.ralneza.apothic_infinite.adventure.enchant.EnchantLimitHelper.getEffectiveMaxLevel;
import static net.minecraft.world.item.enchantment.EnchantmentHelper.*;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ralneza.apothic_infinite.adventure.enchant.EnchantLimitHelper;

import dev.shadowsoffire.apothic_enchanting.asm.EnchHooks;
import dev.shadowsoffire.apothic_enchanting.table.ApothEnchantmentHelper;
import dev.shadowsoffire.apothic_enchanting.table.EnchantmentTableStats;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.component.DataComponents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.junit.jupiter.api.Test;

// Apothic Enchanting's own maximum for sharpness is 10: vanilla's 5, doubled.
class EnchantingTest {
    /**
     * updateEnchantments writes to the component that matches the item, STORED_ENCHANTMENTS for an
     * enchanted book and ENCHANTMENTS for a sword, and the assertions read each one accordingly.
     */
    private static ItemStack enchanted(Item item, int sharpness, int unbreaking) {
        ItemStack stack = new ItemStack(item);
        updateEnchantments(stack, e -> {
            e.set(SHARPNESS, sharpness);
            e.set(UNBREAKING, unbreaking);
        });
        return stack;
    }

    @Test
    void levelRulesAndClampingOnlyWhatIsOver() throws Exception {
        // 1000 is over the 255 ceiling, so sharpness gets 255. The binding curse stays at 1
        // because allowHighLevelCurses defaults to false.
        TestWorld.load("maxEnchantmentLevel = 1000");
        assertEquals(List.of(255, 1), List.of(getEffectiveMaxLevel(SHARPNESS), getEffectiveMaxLevel(BINDING_CURSE)));
        // With curses allowed, the curse takes the configured 50 like any other enchantment.
        TestWorld.load("maxEnchantmentLevel = 50", "allowHighLevelCurses = true");
        assertEquals(50, getEffectiveMaxLevel(BINDING_CURSE));
        TestWorld.load("enableUnlimitedEnchantLevel = false");
        assertEquals(10, getEffectiveMaxLevel(SHARPNESS));

        ItemStack book = enchanted(Items.ENCHANTED_BOOK, 12, 4);
        // The book's sharpness 12 is over 10 and is cut to 10. Unbreaking 4 is within its cap and
        // is kept.
        EnchantLimitHelper.clampItemEnchantments(book);
        ItemEnchantments stored = book.get(DataComponents.STORED_ENCHANTMENTS);
        assertEquals(List.of(10, 4), List.of(stored.getLevel(SHARPNESS), stored.getLevel(UNBREAKING)));
        ItemStack sword = enchanted(Items.DIAMOND_SWORD, 9, 2);
        ItemEnchantments before = sword.get(DataComponents.ENCHANTMENTS);
        EnchantLimitHelper.clampItemEnchantments(sword);
        // Sharpness 9 and unbreaking 2 are both within the caps, so assertSame expects the very
        // same component object back: clamping writes only when some level is over.
        assertSame(before, sword.get(DataComponents.ENCHANTMENTS));
    }

    @Test
    void vanillaAndApothicMaxLevelsReportTheConfiguredCap() throws Exception {
        Enchantment sharpness = SHARPNESS.value();
        TestWorld.load("enableUnlimitedEnchantLevel = false");
        // With unlimited levels off, vanilla's getMaxLevel and the loot maximum stay at 5, while
        // the table maximum is Apothic's 10.
        assertEquals(List.of(5, 10, 5), List.of(sharpness.getMaxLevel(), EnchHooks.getMaxLevel(sharpness), EnchHooks.getMaxLootLevel(sharpness)));
        TestWorld.load("maxEnchantmentLevel = 1000");
        // With unlimited levels on, all three report the effective cap of 255.
        assertEquals(List.of(255, 255, 255), List.of(sharpness.getMaxLevel(), EnchHooks.getMaxLevel(sharpness), EnchHooks.getMaxLootLevel(sharpness)));
        assertEquals(List.of(1, 1), List.of(BINDING_CURSE.value().getMaxLevel(), EnchHooks.getMaxLevel(BINDING_CURSE.value())));
    }

    @Test
    void readsAreClampedWhenEitherSettingIsOnAndTheStackIsNotWritten() throws Exception {
        // The sword is built before any load, so the 300 it stores does not depend on the setting
        // in force.
        ItemStack sword = enchanted(Items.DIAMOND_SWORD, 300, 2);
        TestWorld.load("maxEnchantmentLevel = 50");
        // With unlimited levels on and a cap of 50, both the crafting view and the single-level
        // lookup read 300 as 50.
        assertEquals(List.of(50, 50), List.of(getEnchantmentsForCrafting(sword).getLevel(SHARPNESS), getItemEnchantmentLevel(SHARPNESS, sword)));
        TestWorld.load("enableUnlimitedEnchantLevel = false", "forceClampExistingEnchants = true");
        // Unlimited levels are off but forced clamping is on, so reads use Apothic's maximum of
        // 10.
        assertEquals(List.of(10, 10), List.of(getEnchantmentsForCrafting(sword).getLevel(SHARPNESS), getItemEnchantmentLevel(SHARPNESS, sword)));
        TestWorld.load("enableUnlimitedEnchantLevel = false");
        // With both settings off, reads give the raw 300, and the component still holds 300, which
        // shows the clamped reads above never wrote to the stack.
        assertEquals(List.of(300, 300), List.of(getItemEnchantmentLevel(SHARPNESS, sword), sword.get(DataComponents.ENCHANTMENTS).getLevel(SHARPNESS)));
    }

    /** A table roll of power 20, which gives level 2, on a sword with the given sharpness. */
    private static List<EnchantmentInstance> roll(int sharpness) {
        // Seed 1 and all-zero table stats keep the roll repeatable, and the candidate stream
        // offers only sharpness.
        return ApothEnchantmentHelper.selectEnchantment(RandomSource.create(1), enchanted(Items.DIAMOND_SWORD, sharpness, 0), 20,
                new EnchantmentTableStats(0, 0, 0), () -> Stream.of(SHARPNESS));
    }

    @Test
    void tableRollsAddToTheItemsLevelsUpToTheCap() throws Exception {
        TestWorld.load("maxEnchantmentLevel = 50");
        // Sharpness 3 plus the rolled 2 gives 5. For 49, the sum 51 is capped at 50.
        assertEquals(List.of(5, 50), List.of(roll(3).get(0).level, roll(49).get(0).level));
        TestWorld.load("maxEnchantmentLevel = 50", "enableInfiniteEnchanting = false");
        // With infinite enchanting off, an enchantment the item already has is not offered, and
        // since sharpness is the only candidate the roll comes back empty.
        assertTrue(roll(3).isEmpty());
    }
}
