/*
 * Gives each player a config checker item the first time they log in, as long as the config option
 * is on. A flag kept in the player's persistent data stops it being given again.
 */
package com.ralneza.apothic_infinite.events;

import com.ralneza.apothic_infinite.ApothicInfinite;
import com.ralneza.apothic_infinite.InfiniteConfig;
import com.ralneza.apothic_infinite.init.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = ApothicInfinite.MODID)
public class PlayerJoinEventHandler {

    private static final String GIVEN_CHECKER_KEY = ApothicInfinite.MODID + ".given_config_checker";

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (!InfiniteConfig.getSafe(InfiniteConfig.GIVE_CONFIG_BOOK_ON_JOIN))
            return;

        Player player = event.getEntity();
        if (player.level().isClientSide)
            return; // Just extra safety, event handles it anyway.

        // The flag is kept in the "PlayerPersisted" sub-tag.
        CompoundTag persistent = player.getPersistentData();
        // getCompound returns a new empty tag when the key is missing, so the tag must be put back
        // below or the flag is lost.
        CompoundTag data = persistent.getCompound("PlayerPersisted");

        if (data.getBoolean(GIVEN_CHECKER_KEY))
            return; // Already given.

        ItemStack stack = new ItemStack(ModItems.CONFIG_CHECKER.get());
        // If the inventory is full, the item is dropped in the world so that the player still gets
        // it.
        if (!player.getInventory().add(stack)) {
            player.drop(stack, false);
        }

        data.putBoolean(GIVEN_CHECKER_KEY, true);
        persistent.put("PlayerPersisted", data);
    }
}
