package com.ralneza.apothic_infinite;

import static org.junit.jupiter.api.Assertions.*;

import com.ralneza.apothic_infinite.client.ClientCrashHelper;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class ClientCrashTest {
    @Test
    void nextClientTickCrashesWithTheVanishingCurseReport() {
        ClientCrashHelper.crashWorldDestroyed();
        Exception crash = assertThrows(IllegalStateException.class, Minecraft.getInstance()::tick);
        assertTrue(crash.getMessage().contains("Description: The world was destroyed by the Vanishing Curse."), crash.getMessage());
        assertEquals("World Corrupted", crash.getCause().getMessage());
    }
}
