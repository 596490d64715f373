/*
 * Mod entry point. On construction it registers the mod's item registry with the mod event bus and
 * attaches the server config spec, which is saved as "apo_inf-server.toml".
 */
package com.ralneza.apothic_infinite;

import com.ralneza.apothic_infinite.init.ModItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(ApothicInfinite.MODID)
public class ApothicInfinite {
    public static final String MODID = "apothic_infinite";
    public static final Logger LOGGER = LoggerFactory.getLogger(ApothicInfinite.MODID);

    public ApothicInfinite(IEventBus modEventBus, ModContainer modContainer) {
        ModItems.ITEMS.register(modEventBus);
        // SERVER type means these settings belong to each world's server side, so the getSafe
        // reads elsewhere see the values of the server that is running.
        modContainer.registerConfig(ModConfig.Type.SERVER, InfiniteConfig.SPEC, "apo_inf-server.toml");
    }
}
