/* Stand-in for Minecraft's server Player, with NeoForge's persistent data and the messages and sounds it gets. */
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    private final Level level;
    private final String name;
    private final Inventory inventory = new Inventory();
    private final CompoundTag persistentData = new CompoundTag();
    public final List<Component> messages = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    public Player(Level level, String name) {
        this.level = level;
        this.name = name;
    }

    public Level level() { return level; }
    public Inventory getInventory() { return inventory; }
    public CompoundTag getPersistentData() { return persistentData; }
    /**
     * Fixed at 0, 64, 0, unlike Minecraft, which gives the block the player stands in.
     */
    public BlockPos blockPosition() { return new BlockPos(0, 64, 0); }
    /**
     * The hand is ignored and the selected slot is always returned, unlike Minecraft.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return inventory.items.get(inventory.selected); }

    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        ItemEntity entity = new ItemEntity(stack);
        level.entities.add(entity);
        return entity;
    }

    public void sendSystemMessage(Component message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + message.getString());
    }
}
