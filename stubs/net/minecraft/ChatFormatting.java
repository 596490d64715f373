/* Stand-in for Minecraft 1.21.1's ChatFormatting: the text formats the mod and its tests use. */
package net.minecraft;

public enum ChatFormatting {
    GRAY, GOLD, LIGHT_PURPLE
}
