/* Stand-in for Minecraft's Registries: here the enchantment registry itself, filled by Enchantments. */
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.enchantment.Enchantment;

public class Registries {
    public static final Registry<Enchantment> ENCHANTMENT = new Registry<>();
}
