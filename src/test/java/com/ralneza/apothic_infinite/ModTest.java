/*
 * Runs the mod as a loaded server sees it. The tests cover the registered items and the SERVER
 * config, the config checker given on first login or dropped when the inventory is full, the
 * checker's chat output, the curse breaker used by right-clicking a slot while carrying it, and
 * the client crash set up by crashWorldDestroyed. The menu field serves every curse breaker click.
 * Each click sets the carried stack before clicking.
 */
package com.ralneza.apothic_infinite;

import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ralneza.apothic_infinite.client.ClientCrashHelper;
import com.ralneza.apothic_infinite.init.ModItems;
import com.ralneza.apothic_infinite.item.CurseBreakerItem;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

import standin.Server;

/** The mod as the host starts it, its two items and its client crash. */
class ModTest {
    /**
     * This one menu is reused across clicks. That is harmless because click always sets the
     * carried stack before clicking.
     */
    private final AbstractContainerMenu menu = new AbstractContainerMenu();

    @Test
    void hostConstructsTheModWithItsItemsAndServerConfig() throws Exception {
        Server server = Server.get();
        assertInstanceOf(CurseBreakerItem.class, BuiltInRegistries.ITEM.get(ResourceLocation.parse("apothic_infinite:curse_breaker")));
        assertSame(ModItems.CONFIG_CHECKER.get(), BuiltInRegistries.ITEM.get(ResourceLocation.parse("apothic_infinite:config_checker")));
        // The first registered config must be the SERVER one built from InfiniteConfig.SPEC, in
        // the apo_inf-server.toml file that TestWorld writes into each world.
        ModConfig config = server.container.getConfigs().get(0);
        assertEquals(List.of(ModConfig.Type.SERVER, InfiniteConfig.SPEC, "apo_inf-server.toml"), List.of(config.getType(), config.getSpec(), config.getFileName()));
    }

    private static long checkers(Player player) {
        // Counts the stacks holding the checker in the main inventory, not the number of items.
        return player.getInventory().items.stream().filter(s -> s.is(ModItems.CONFIG_CHECKER.get())).count();
    }

    @Test
    void checkerGivenOnTheFirstLoginOnlyDroppedWhenTheInventoryIsFullAndNotWhenOff() throws Exception {
        Server server = TestWorld.load();
        // The first login gives one checker. Logging out and back in must not add a second one.
        Player player = server.login("Steve");
        assertEquals(1, checkers(player));
        server.logout(player, "Steve");
        assertEquals(1, checkers(server.login("Steve")));

        // Alex's main inventory is filled with stone and has no room. After the login event the
        // checker is expected among the level's entities as a dropped item rather than in the
        // inventory.
        Player full = new Player(server.level, "Alex");
        Collections.fill(full.getInventory().items, new ItemStack(Items.STONE));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(full));
        assertEquals(0, checkers(full));
        assertTrue(server.level.entities.stream().anyMatch(e -> e.getItem().is(ModItems.CONFIG_CHECKER.get())));

        // With the setting off, every slot of Sam's inventory stays empty.
        assertTrue(TestWorld.load("giveConfigBookOnJoin = false").login("Sam").getInventory().items.stream().allMatch(ItemStack::isEmpty));
    }

    @Test
    void usingTheConfigCheckerShowsEachSettingWithItsValue() throws Exception {
        // Both values differ from their defaults, so the output is shown to come from the loaded
        // file.
        Server server = TestWorld.load("maxSockets = 7", "allowHighLevelCurses = true");
        Player player = new Player(server.level, "Steve");
        player.getInventory().add(new ItemStack(ModItems.CONFIG_CHECKER.get()));

        // use is called on the main hand's item directly. The success result it returns reports
        // consumesAction as true.
        assertTrue(player.getItemInHand(InteractionHand.MAIN_HAND).getItem().use(server.level, player, InteractionHand.MAIN_HAND).consumesAction());
        List<String> lines = player.messages.stream().map(Component::getString).toList();
        // One title plus eight settings make nine lines. maxAffixLevel = 10.0 shows that the
        // double setting prints with its decimal.
        assertEquals(9, lines.size());
        assertTrue(lines.containsAll(List.of("Apothic Infinite server settings:", "maxSockets = 7", "allowHighLevelCurses = true", "maxAffixLevel = 10.0")), lines.toString());
    }

    private static ItemStack sword(int curses) {
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        // Setting a level of 0 in ItemEnchantments.Mutable removes the enchantment, so sword(0)
        // carries only sharpness.
        EnchantmentHelper.updateEnchantments(sword, e -> {
            e.set(SHARPNESS, 3);
            e.set(BINDING_CURSE, curses);
            e.set(VANISHING_CURSE, curses);
        });
        return sword;
    }

    private ItemStack click(ItemStack scroll, ItemStack target, ClickAction action, Player player) {
        // The target goes into a one-off slot and the click runs while the scroll is carried. The
        // slot's item afterwards shows whether the breaker took the click.
        Slot slot = new Slot(target);
        menu.setCarried(scroll);
        menu.clicked(slot, action, player);
        return slot.getItem();
    }

    @Test
    void curseBreakerRightClickedRemovesOnlyTheCursesAndTakesTheClick() throws Exception {
        Server server = TestWorld.load();
        Player player = new Player(server.level, "Steve");
        server.level.players.add(player);
        ItemStack scroll = new ItemStack(ModItems.CURSE_BREAKER.get());
        ItemStack cursed = sword(1);

        // A left click is not the breaker's action: the normal click swaps the carried scroll into
        // the slot.
        assertSame(scroll, click(scroll, cursed, ClickAction.PRIMARY, player));
        // A right click on a sword without curses, or on an empty slot, also falls through to the
        // normal click, which puts the scroll in the slot.
        assertSame(scroll, click(scroll, sword(0), ClickAction.SECONDARY, player));
        assertSame(scroll, click(scroll, ItemStack.EMPTY, ClickAction.SECONDARY, player));
        // None of the clicks above touched the cursed sword's curses.
        assertEquals(1, cursed.get(DataComponents.ENCHANTMENTS).getLevel(BINDING_CURSE));

        // A right click on a cursed item is taken by the breaker: the sword stays in the slot and
        // the scroll stays carried.
        assertSame(cursed, click(scroll, cursed, ClickAction.SECONDARY, player));
        assertSame(scroll, menu.getCarried());
        ItemEnchantments left = cursed.get(DataComponents.ENCHANTMENTS);
        // Sharpness 3 is kept and both curses drop to 0.
        assertEquals(List.of(3, 0, 0), List.of(left.getLevel(SHARPNESS), left.getLevel(BINDING_CURSE), left.getLevel(VANISHING_CURSE)));
        // Exactly one sound is expected, the totem sound.
        assertEquals(List.of(SoundEvents.TOTEM_USE), player.sounds);

        assertEquals(List.of("Curse Breaker", "Removes every curse from an item.", "Hold it and right-click the cursed item's slot."),
                scroll.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(Component::getString).toList());
    }

    @Test
    void nextClientTickCrashesWithTheVanishingCurseReport() {
        // This only arms the crash. The exception comes from the next client tick.
        ClientCrashHelper.crashWorldDestroyed();
        Exception crash = assertThrows(IllegalStateException.class, Minecraft.getInstance()::tick);
        assertTrue(crash.getMessage().contains("Description: The world was destroyed by the Vanishing Curse."), crash.getMessage());
        assertEquals("World Corrupted", crash.getCause().getMessage());
    }
}
