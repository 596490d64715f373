/* Stand-in for Minecraft's CompoundTag: booleans and nested tags in a night-config table the server saves. */
package net.minecraft.nbt;

import com.electronwill.nightconfig.core.Config;

public class CompoundTag {
    public final Config data;

    public CompoundTag(Config data) { this.data = data; }
    public CompoundTag() { this(Config.inMemory()); }
    public CompoundTag getCompound(String key) { return data.valueMap().get(key) instanceof Config sub ? new CompoundTag(sub) : new CompoundTag(); }
    public boolean getBoolean(String key) { return Boolean.TRUE.equals(data.valueMap().get(key)); }
    public void putBoolean(String key, boolean value) { data.valueMap().put(key, value); }
    public void put(String key, CompoundTag tag) { data.valueMap().put(key, tag.data); }
}
