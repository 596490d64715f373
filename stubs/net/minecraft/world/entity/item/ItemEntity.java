/* Stand-in for Minecraft 1.21.1's ItemEntity: a stack lying in the world. */
package net.minecraft.world.entity.item;

import net.minecraft.world.item.ItemStack;

public record ItemEntity(ItemStack getItem) {
}
