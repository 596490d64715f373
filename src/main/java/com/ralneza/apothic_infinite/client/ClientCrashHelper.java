/*
 * Schedules a client crash report that says the world was destroyed by the Vanishing Curse.
 */
package com.ralneza.apothic_infinite.client;

import net.minecraft.CrashReport;
import net.minecraft.client.Minecraft;

public class ClientCrashHelper {
    // Client-side helper to crash the game
    public static void crashWorldDestroyed() {
        Minecraft.getInstance().delayCrash(
                new CrashReport("The world was destroyed by the Vanishing Curse.", new RuntimeException("World Corrupted")));
    }
}
