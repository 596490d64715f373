/* Stand-in for Placebo's InternalItemHandler: a fixed number of item slots. */
package dev.shadowsoffire.placebo.cap;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class InternalItemHandler {
    private final ItemStack[] stacks;

    public InternalItemHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.EMPTY);
    }

    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; }
}
