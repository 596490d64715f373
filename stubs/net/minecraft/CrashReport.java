/* Stand-in for Minecraft's CrashReport: a title and the exception that caused it. */
package net.minecraft;

public record CrashReport(String title, Throwable getException) {
    public String getFriendlyReport() { return "---- Minecraft Crash Report ----\nDescription: " + title + "\n\n" + getException; }
}
