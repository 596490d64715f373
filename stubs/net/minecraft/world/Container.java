/* Stand-in for Minecraft 1.21.1's Container. */
package net.minecraft.world;

public interface Container {
}
