/*
 * Runs after the reforging menu's own slot-change handling finishes, then hands the item in input
 * slot 0, the menu's choices inventory and a value drawn from the menu's random source to
 * AffixMerger.applyInfiniteReforge. The shadowed fields bind to the target menu's own instances,
 * so that call works on the live inventories the menu has just filled.
 */
package com.ralneza.apothic_infinite.mixin.compat;

import com.ralneza.apothic_infinite.adventure.util.AffixMerger;

import dev.shadowsoffire.placebo.cap.InternalItemHandler;

import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;

import org.spongepowered.asm.mixin.Dynamic;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 兼容 (Esoteric Reforging)
 * <p>
 * 注入 {@code EsotericReforgingMenu.slotsChanged()} 的 TAIL，在原版逻辑运行之后，
 * 以输入槽 {@code itemInv[0]} 的物品对 {@code choicesInv} 应用无限重铸。
 */
@Mixin(targets = "com.mira.esotericreforging.screen.EsotericReforgingMenu", remap = false)
public abstract class EsotericReforgingMenuMixin {

    @Shadow protected InternalItemHandler itemInv;
    @Shadow
    protected InternalItemHandler choicesInv;
    @Shadow @Final protected RandomSource random;

    // 注意：slotsChanged 的 SRG 名是 m_6199_，
    // 这里同时写死两个名字以避免开发环境与生产环境的方法名差异。
    @Inject(method = {"m_6199_", "slotsChanged"}, at = @At("TAIL"), remap = false)
    @Dynamic
    private void apothInf$onEsotericSlotsChanged(Container container, CallbackInfo ci) {
        // Because the hook sits at TAIL, choicesInv already holds the choices the menu built, and
        // applyInfiniteReforge works on top of them instead of being overwritten afterwards.
        AffixMerger.applyInfiniteReforge(this.itemInv.getStackInSlot(0), this.choicesInv, this.random.nextLong());
    }
}
