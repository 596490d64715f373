/*
 * Tests the reforging integration. Each choice from the reforging menu keeps the input's sockets,
 * unrolled affixes and block entity data, takes the rolled rarity and a generated name, and adds
 * its rolled affix level to the input's level up to maxAffixLevel. It also tests socket counts
 * past sixteen, up to maxSockets, and affix levels above 2 surviving the ItemAffixes builder.
 */
package com.ralneza.apothic_infinite;

import static org.junit.jupiter.api.Assertions.*;

import com.mira.esotericreforging.screen.EsotericReforgingMenu;

import dev.shadowsoffire.apotheosis.Apoth;
import dev.shadowsoffire.apotheosis.affix.Affix;
import dev.shadowsoffire.apotheosis.affix.AffixHelper;
import dev.shadowsoffire.apotheosis.affix.ItemAffixes;
import dev.shadowsoffire.apotheosis.loot.LootRarity;
import dev.shadowsoffire.apotheosis.socket.SocketHelper;
import dev.shadowsoffire.placebo.reload.DynamicHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class ReforgeTest {
    /**
     * The menu's pool holds only SHARP, so FIERY is never rolled and must come through with the
     * input's 0.7.
     */
    private static final DynamicHolder<Affix> SHARP = new DynamicHolder<>(new Affix(ResourceLocation.parse("apotheosis:sharp")));
    private static final DynamicHolder<Affix> FIERY = new DynamicHolder<>(new Affix(ResourceLocation.parse("apotheosis:fiery")));
    private static final LootRarity RARE = new LootRarity(ChatFormatting.GOLD);

    private static ItemStack affixed(Map<DynamicHolder<Affix>, Float> affixes) {
        // A spawner item is used so the stack can carry BLOCK_ENTITY_DATA, which every choice is
        // expected to keep.
        ItemStack stack = new ItemStack(Items.SPAWNER);
        AffixHelper.setAffixes(stack, new ItemAffixes(affixes));
        return stack;
    }

    @Test
    void reforgeChoicesGetTheInputsSocketsAffixesRarityNameAndSpawnerData() throws Exception {
        TestWorld.load("maxSockets = 20", "maxAffixLevel = 2.0");
        ItemStack input = affixed(Map.of(SHARP, 1.5f, FIERY, 0.7f));
        // 20 sockets equals the cap. The menu's own roll would give each choice only 0 to 2, so
        // reading 20 shows the input's count was carried over.
        SocketHelper.setSockets(input, 20);
        CompoundTag spawnerData = new CompoundTag();
        input.set(DataComponents.BLOCK_ENTITY_DATA, spawnerData);
        // Seed 1 makes the three rolls repeatable. RARE is the only rarity, so every choice must
        // end up with it.
        EsotericReforgingMenu menu = new EsotericReforgingMenu(RandomSource.create(1), List.of(SHARP), List.of(RARE));
        menu.setInput(input);

        // Each choice rolled its own sharp level below 1: summed with the input's 1.5, capped at 2.0.
        List<Float> levels = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ItemStack choice = menu.getChoice(i);
            assertEquals(20, SocketHelper.getSockets(choice));
            ItemAffixes affixes = choice.get(Apoth.Components.AFFIXES);
            levels.add(affixes.getLevel(SHARP));
            assertEquals(0.7f, affixes.getLevel(FIERY));
            assertSame(RARE, AffixHelper.getRarity(choice).get());
            assertSame(spawnerData, choice.get(DataComponents.BLOCK_ENTITY_DATA));
            // No language is loaded, so names show their translation keys: the first affix as a
            // prefix, the item, and the second affix as a suffix.
            assertTrue(choice.getHoverName().getString().matches("affix.+ item.minecraft.spawner affix.+suffix"), choice.getHoverName().getString());
            // The style holds only the rarity's colour, GOLD.
            assertEquals(List.of(ChatFormatting.GOLD), choice.getHoverName().getStyle());
        }

        // Each choice's level is the input's 1.5 plus a roll below 1, so it is above 1.5. Any sum
        // above 2.0, such as 1.5 + 0.8 = 2.3, is cut to 2.0. With seed 1, at least one choice is
        // expected to hit that cap.
        assertTrue(levels.contains(2.0f) && levels.stream().allMatch(l -> l > 1.5f && l <= 2.0f), levels.toString());

        // A choice that the menu made without Apotheosis data is left as it is.
        EsotericReforgingMenu plain = new EsotericReforgingMenu(RandomSource.create(1), List.of(), List.of());
        plain.setInput(input);
        // With empty pools the menu gives the plain item, and the integration must not add
        // sockets, a name or the input's spawner data to it.
        assertFalse(plain.getChoice(0).has(Apoth.Components.SOCKETS) || plain.getChoice(0).has(DataComponents.ITEM_NAME) || plain.getChoice(0).has(DataComponents.BLOCK_ENTITY_DATA));
    }

    @Test
    void socketsGoPastSixteenUpToTheSetting() throws Exception {
        TestWorld.load("maxSockets = 30");
        ItemStack stack = new ItemStack(Items.DIAMOND_SWORD);
        // 20 is kept although it is above sixteen. 40 is over the setting of 30 and is stored as
        // 30.
        SocketHelper.setSockets(stack, 20);
        assertEquals(20, SocketHelper.getSockets(stack));
        SocketHelper.setSockets(stack, 40);
        assertEquals(30, SocketHelper.getSockets(stack));
        // The saved-data codec reads back 100, beyond both sixteen and this world's 30, but still
        // refuses a negative count.
        assertEquals(100, Apoth.Components.SOCKETS.codec().decode(100));
        assertThrows(IllegalArgumentException.class, () -> Apoth.Components.SOCKETS.codec().decode(-1));
    }

    @Test
    void affixLevelsAboveTwoAreKept() {
        // Levels 5 and 7 pass through the builder without being cut to 2.
        ItemAffixes built = new ItemAffixes(Map.of(SHARP, 5f)).toBuilder().put(FIERY, 7f).build();
        assertEquals(List.of(5f, 7f), List.of(built.getLevel(SHARP), built.getLevel(FIERY)));
        // upgrade with 9 replaces the stored 5 with 9.
        assertEquals(9f, built.toBuilder().upgrade(SHARP, 9f).build().getLevel(SHARP));
    }
}
