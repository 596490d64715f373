/* Stand-in for Minecraft's Items: the vanilla items the mod and its tests use. */
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item SPAWNER = register("spawner");
    public static final Item ENCHANTED_BOOK = register("enchanted_book");
    public static final Item DIAMOND_SWORD = register("diamond_sword");
    public static final Item STONE = register("stone");

    private static Item register(String name) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.parse(name), new Item(new Item.Properties())).value();
    }
}
