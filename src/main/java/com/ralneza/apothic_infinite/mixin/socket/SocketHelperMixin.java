/*
 * Replaces the literal 16 inside SocketHelper.setSockets with the configured MAX_SOCKETS value,
 * read through InfiniteConfig.getSafe.
 */
package com.ralneza.apothic_infinite.mixin.socket;

import com.ralneza.apothic_infinite.InfiniteConfig;

import dev.shadowsoffire.apotheosis.socket.SocketHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(value = SocketHelper.class, remap = false)
public class SocketHelperMixin {

    @ModifyConstant(
            method = "setSockets",
            constant = @Constant(intValue = 16)
    )
    private static int apothInf$expandMaxSockets(int original) {
        // The value is read again on every call. Every 16 constant in setSockets is swapped,
        // whatever its role there.
        return InfiniteConfig.getSafe(InfiniteConfig.MAX_SOCKETS);
    }
}
