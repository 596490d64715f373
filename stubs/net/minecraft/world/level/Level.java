/* Stand-in for Minecraft's Level: its players and item entities; a sound played reaches its players. */
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final boolean isClientSide;
    public final List<Player> players = new ArrayList<>();
    public final List<ItemEntity> entities = new ArrayList<>();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    /**
     * Every player but except hears the sound at any distance, whereas Minecraft sends it only to
     * players in range.
     */
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        players.stream().filter(player -> player != except).forEach(player -> player.sounds.add(sound));
    }
}
