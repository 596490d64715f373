/* Stand-in for Minecraft's DataComponents: the item components this mod reads and writes. */
package net.minecraft.core.component;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class DataComponents {
    /**
     * None of these types gets a codec here, unlike Minecraft's, which saves each one with its
     * codec.
     */
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = DataComponentType.<ItemEnchantments>builder().build();
    public static final DataComponentType<ItemEnchantments> STORED_ENCHANTMENTS = DataComponentType.<ItemEnchantments>builder().build();
    public static final DataComponentType<CompoundTag> BLOCK_ENTITY_DATA = DataComponentType.<CompoundTag>builder().build();
    public static final DataComponentType<Component> ITEM_NAME = DataComponentType.<Component>builder().build();
}
