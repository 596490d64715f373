/* Stand-in for Minecraft's Slot: one slot of a menu and the stack in it. */
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot {
    private ItemStack item;

    public Slot(ItemStack item) { this.item = item; }
    public ItemStack getItem() { return item; }
    public void set(ItemStack item) { this.item = item; }
}
