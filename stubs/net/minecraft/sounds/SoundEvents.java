/* Stand-in for Minecraft's SoundEvents: the sounds this mod plays. */
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent TOTEM_USE = new SoundEvent(ResourceLocation.parse("item.totem.use"));
}
