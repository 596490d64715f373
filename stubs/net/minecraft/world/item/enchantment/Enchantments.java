/* Stand-in for Minecraft's Enchantments: a few vanilla enchantments with their max levels, two of them curses. */
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.tags.TagKey;

/**
 * Vanilla keeps only ResourceKeys here and loads enchantments from data; this stub registers
 * Holders itself.
 */
public class Enchantments {
    public static final Holder<Enchantment> SHARPNESS = register("sharpness", 5);
    public static final Holder<Enchantment> UNBREAKING = register("unbreaking", 3);
    public static final Holder<Enchantment> BINDING_CURSE = register("binding_curse", 1, EnchantmentTags.CURSE);
    public static final Holder<Enchantment> VANISHING_CURSE = register("vanishing_curse", 1, EnchantmentTags.CURSE);

    @SafeVarargs
    private static Holder<Enchantment> register(String name, int maxLevel, TagKey<Enchantment>... tags) {
        return Registries.ENCHANTMENT.register(ResourceLocation.parse(name), new Enchantment(maxLevel), tags);
    }
}
