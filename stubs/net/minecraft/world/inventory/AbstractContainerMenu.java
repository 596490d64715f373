/*
 * Stand-in for Minecraft 1.21.1's AbstractContainerMenu: a click with a carried stack on a slot. The
 * carried item may take the click over; otherwise the default handling swaps the two stacks.
 */
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class AbstractContainerMenu {
    private ItemStack carried = ItemStack.EMPTY;

    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack carried) { this.carried = carried; }

    public void clicked(Slot slot, ClickAction action, Player player) {
        if (!carried.isEmpty() && carried.getItem().overrideStackedOnOther(carried, slot, action, player))
            return;
        ItemStack held = carried;
        carried = slot.getItem();
        slot.set(held);
    }
}
