/* Stand-in for FML's ModConfig: a config spec, its kind and its file name. */
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type getType, ModConfigSpec getSpec, String getFileName) {
    public enum Type {
        SERVER
    }
}
