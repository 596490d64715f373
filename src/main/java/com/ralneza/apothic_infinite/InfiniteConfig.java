/*
 * The mod's server settings. ApothicInfinite registers SPEC as a SERVER config, and the other classes
 * read each value through getSafe, which gives the default while no world has loaded the file.
 */
package com.ralneza.apothic_infinite;

import net.neoforged.neoforge.common.ModConfigSpec;

public class InfiniteConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue ENABLE_UNLIMITED_ENCHANT_LEVEL = BUILDER
            .comment("Lets enchantments go up to maxEnchantmentLevel.")
            .define("enableUnlimitedEnchantLevel", true);

    public static final ModConfigSpec.BooleanValue ALLOW_HIGH_LEVEL_CURSES = BUILDER
            .comment("Lets curses go past level 1 with unlimited levels.")
            .define("allowHighLevelCurses", false);

    public static final ModConfigSpec.IntValue MAX_ENCHANTMENT_LEVEL = BUILDER
            .comment("The highest enchantment level with unlimited levels; above 255 counts as 255.")
            .defineInRange("maxEnchantmentLevel", 255, 1, 32767);

    public static final ModConfigSpec.IntValue MAX_SOCKETS = BUILDER
            .comment("The most sockets an item can have.")
            .defineInRange("maxSockets", 64, 0, 1024);

    public static final ModConfigSpec.DoubleValue MAX_AFFIX_LEVEL = BUILDER
            .comment("The highest affix level reforging adds up to.")
            .defineInRange("maxAffixLevel", 10.0, 0.0, 1000.0);

    public static final ModConfigSpec.BooleanValue GIVE_CONFIG_BOOK_ON_JOIN = BUILDER
            .comment("Gives each player a config checker on their first join.")
            .define("giveConfigBookOnJoin", true);

    public static final ModConfigSpec.BooleanValue ENABLE_INFINITE_ENCHANTING = BUILDER
            .comment("Lets the table roll enchantments the item has, adding to their levels.")
            .define("enableInfiniteEnchanting", true);

    public static final ModConfigSpec.BooleanValue FORCE_CLAMP_EXISTING_ENCHANTS = BUILDER
            .comment("Reads levels above the maximum as the maximum, even with unlimited levels off.")
            .define("forceClampExistingEnchants", false);

    public static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Reads a setting. NeoForge throws when a value is read before its config is loaded, so the
     * default is given until then.
     */
    public static <T> T getSafe(ModConfigSpec.ConfigValue<T> value) {
        try {
            return value.get();
        } catch (IllegalStateException e) {
            return value.getDefault();
        }
    }
}
