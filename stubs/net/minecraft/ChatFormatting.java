/* Stand-in for Minecraft's ChatFormatting: the text formats the mod and its tests use. */
package net.minecraft;

public enum ChatFormatting {
    GRAY, GOLD
}
