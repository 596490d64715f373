/*
 * Tests the config's lifecycle: before any world loads, get throws and getSafe gives the default;
 * a world without the file gets one written with the defaults; and bad values in a file are
 * replaced.
 */
package com.ralneza.apothic_infinite;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import standin.Server;

class InfiniteConfigTest {
    @Test
    void defaultsUntilAWorldLoadsThenTheFilesValuesCorrected() throws Exception {
        // No world is loaded yet at this point, so the raw read throws.
        assertThrows(IllegalStateException.class, InfiniteConfig.MAX_SOCKETS::get);
        assertEquals(64, InfiniteConfig.getSafe(InfiniteConfig.MAX_SOCKETS));

        // A world without the file gets one written with the defaults.
        Path world = Files.createTempDirectory("world");
        Server.get().loadWorld(world);
        String written = Files.readString(world.resolve("serverconfig/apo_inf-server.toml"));
        assertTrue(written.contains("maxEnchantmentLevel = 255") && written.contains("forceClampExistingEnchants = false"), written);
        assertEquals(10.0, InfiniteConfig.MAX_AFFIX_LEVEL.get());

        // 99999 is outside the range 1 to 32767 and is replaced by the default 255, not clamped to
        // 32767. The quoted "yes" is not a boolean and falls back to false. The valid entries, 40
        // and false, are kept.
        TestWorld.load("maxSockets = 40", "maxEnchantmentLevel = 99999", "allowHighLevelCurses = \"yes\"", "enableInfiniteEnchanting = false");
        assertEquals(40, InfiniteConfig.getSafe(InfiniteConfig.MAX_SOCKETS));
        assertFalse(InfiniteConfig.getSafe(InfiniteConfig.ENABLE_INFINITE_ENCHANTING));
        assertEquals(255, InfiniteConfig.getSafe(InfiniteConfig.MAX_ENCHANTMENT_LEVEL));
        assertFalse(InfiniteConfig.getSafe(InfiniteConfig.ALLOW_HIGH_LEVEL_CURSES));
    }
}
