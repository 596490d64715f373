/*
 * The mod's items, registered through ITEMS on the mod event bus.
 */
package com.ralneza.apothic_infinite.init;

import com.ralneza.apothic_infinite.ApothicInfinite;
import com.ralneza.apothic_infinite.item.ConfigCheckerItem;
import com.ralneza.apothic_infinite.item.CurseBreakerItem;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Both items come into being only when ITEMS runs its registration on the mod event bus, and
 * ModTest finds them under the apothic_infinite namespace.
 */
public class ModItems {
    /**
     * The suppliers below run during registration, not at class load, so calling get() on either
     * DeferredItem before then throws.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(ApothicInfinite.MODID);

    /**
     * These id strings are the registry paths ModTest looks up, as apothic_infinite:curse_breaker
     * and apothic_infinite:config_checker.
     */
    public static final DeferredItem<CurseBreakerItem> CURSE_BREAKER = ITEMS.register("curse_breaker", () -> new CurseBreakerItem(new Item.Properties()));
    public static final DeferredItem<ConfigCheckerItem> CONFIG_CHECKER = ITEMS.register("config_checker", () -> new ConfigCheckerItem(new Item.Properties()));
}
