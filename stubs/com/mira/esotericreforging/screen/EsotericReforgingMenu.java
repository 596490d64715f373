/*
 * Stand-in for Esoteric Reforging's menu: a new input gives three choices of its item, each with an affix,
 * a rarity and 0 to 2 sockets rolled from the menu's pools (the plain item when they are empty).
 */
package com.mira.esotericreforging.screen;

import dev.shadowsoffire.apotheosis.affix.Affix;
import dev.shadowsoffire.apotheosis.affix.AffixHelper;
import dev.shadowsoffire.apotheosis.affix.ItemAffixes;
import dev.shadowsoffire.apotheosis.loot.LootRarity;
import dev.shadowsoffire.apotheosis.socket.SocketHelper;
import dev.shadowsoffire.placebo.cap.InternalItemHandler;
import dev.shadowsoffire.placebo.reload.DynamicHolder;

import java.util.List;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class EsotericReforgingMenu {
    protected InternalItemHandler itemInv = new InternalItemHandler(1);
    protected InternalItemHandler choicesInv = new InternalItemHandler(3);
    protected final RandomSource random;
    private final List<DynamicHolder<Affix>> affixes;
    private final List<LootRarity> rarities;

    public EsotericReforgingMenu(RandomSource random, List<DynamicHolder<Affix>> affixes, List<LootRarity> rarities) {
        this.random = random;
        this.affixes = affixes;
        this.rarities = rarities;
    }

    public void setInput(ItemStack stack) {
        itemInv.setStackInSlot(0, stack);
        slotsChanged(null);
    }

    public ItemStack getChoice(int slot) { return choicesInv.getStackInSlot(slot); }

    public void slotsChanged(Container container) {
        ItemStack input = itemInv.getStackInSlot(0);
        for (int i = 0; i < 3; i++) {
            ItemStack choice = input.isEmpty() ? ItemStack.EMPTY : new ItemStack(input.getItem());
            if (!choice.isEmpty() && !affixes.isEmpty() && !rarities.isEmpty()) {
                AffixHelper.setAffixes(choice, new ItemAffixes(Map.of(affixes.get(random.nextInt(affixes.size())), random.nextFloat())));
                AffixHelper.setRarity(choice, rarities.get(random.nextInt(rarities.size())));
                SocketHelper.setSockets(choice, random.nextInt(3));
            }
            choicesInv.setStackInSlot(i, choice);
        }
    }
}
