/* Stand-in for Apotheosis's SocketHelper: an item's socket count, at most 16. */
package dev.shadowsoffire.apotheosis.socket;

import dev.shadowsoffire.apotheosis.Apoth;

import net.minecraft.world.item.ItemStack;

public class SocketHelper {
    public static int getSockets(ItemStack stack) { return stack.getOrDefault(Apoth.Components.SOCKETS, 0); }
    public static void setSockets(ItemStack stack, int sockets) { stack.set(Apoth.Components.SOCKETS, Math.min(sockets, 16)); }
}
