/* Stand-in for Minecraft's AbstractContainerMenu: a carried stack clicked onto a slot, swapped unless its item takes the click. */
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
