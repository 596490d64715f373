/* Stand-in for Minecraft 1.21.1's CrashReport: a title and the exception that caused it. */
package net.minecraft;

public class CrashReport {
    private final String title;
    private final Throwable exception;

    public CrashReport(String title, Throwable exception) {
        this.title = title;
        this.exception = exception;
    }

    public Throwable getException() { return exception; }
    public String getFriendlyReport() { return "---- Minecraft Crash Report ----\nDescription: " + title + "\n\n" + exception; }
}
