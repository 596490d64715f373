/* Stand-in for Minecraft's client: a crash delayed with delayCrash ends the game on the next tick, with its report. */
package net.minecraft.client;

import net.minecraft.CrashReport;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private CrashReport delayedCrash;

    public static Minecraft getInstance() { return INSTANCE; }
    public void delayCrash(CrashReport report) { this.delayedCrash = report; }

    public void tick() {
        if (delayedCrash != null)
            throw new IllegalStateException(delayedCrash.getFriendlyReport(), delayedCrash.getException());
    }
}
