/*
 * Makes ItemStack durability queries answer from custom ints in the stack's tag compound instead
 * of the item's own values. Each of the four injections reads the compound through the shadowed
 * method_7969. Each acts only when the configured max-durability tag holds a positive int, and
 * cancels the original method only in that case. isDamageable and getMaxDamage report a damageable
 * stack with that maximum. getDamage and isDamaged derive their answer from a separate
 * current-durability tag.
 */
package com.jallenix.mcmmo_durability_viewer.mixin;

import com.jallenix.mcmmo_durability_viewer.McmmoDurabilityViewer;
import com.jallenix.mcmmo_durability_viewer.config.McmmoDurabilityViewerConfig;

import net.minecraft.class_1799;
import net.minecraft.class_2487;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {

    /**
     * Declared so that the injections can call the target class's own method_7969 on this stack.
     */
    @Shadow
    @Nullable
    public abstract class_2487 method_7969();

    @Inject(at = @At("HEAD"), method = "isDamageable", cancellable = true)
    public void isDamageable(CallbackInfoReturnable<Boolean> cir) {
        class_2487 nbt = this.method_7969();
        McmmoDurabilityViewerConfig config = McmmoDurabilityViewer.config;
        // The literal tag name is used whenever McmmoDurabilityViewer.config is null. The same
        // fallback is repeated in each injection below.
        String maxDurabilityTag = config != null ? config.durabilityBar.MAX_DURABILITY_TAG : "MMOITEMS_MAX_DURABILITY";
        if (nbt != null && nbt.method_10550(maxDurabilityTag) > 0) {
            cir.setReturnValue(true);
            cir.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "getMaxDamage", cancellable = true)
    public void getMaxDamage(CallbackInfoReturnable<Integer> cir) {
        class_2487 nbt = this.method_7969();
        McmmoDurabilityViewerConfig config = McmmoDurabilityViewer.config;
        String maxDurabilityTag = config != null ? config.durabilityBar.MAX_DURABILITY_TAG : "MMOITEMS_MAX_DURABILITY";
        if (nbt != null && nbt.method_10550(maxDurabilityTag) > 0) {
            // The maximum is the tag value itself, so a tag of 250 yields 250.
            cir.setReturnValue(nbt.method_10550(maxDurabilityTag));
            cir.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "getDamage", cancellable = true)
    public void getDamage(CallbackInfoReturnable<Integer> cir) {
        class_2487 nbt = this.method_7969();
        McmmoDurabilityViewerConfig config = McmmoDurabilityViewer.config;
        String maxDurabilityTag = config != null ? config.durabilityBar.MAX_DURABILITY_TAG : "MMOITEMS_MAX_DURABILITY";
        String durabilityTag = config != null ? config.durabilityBar.DURABILITY_TAG : "MMOITEMS_DURABILITY";
        if (nbt != null && nbt.method_10550(maxDurabilityTag) > 0) {
            // The tag holds the durability left, so damage is the maximum minus it: a maximum of
            // 100 and durability of 60 give 40. Without the durability tag, the stack counts as
            // undamaged, returning 0.
            if (nbt.method_10545(durabilityTag)) {
                cir.setReturnValue(nbt.method_10550(maxDurabilityTag) - nbt.method_10550(durabilityTag));
            } else {
                cir.setReturnValue(0);
            }
            cir.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "isDamaged", cancellable = true)
    public void isDamaged(CallbackInfoReturnable<Boolean> cir) {
        class_2487 nbt = this.method_7969();
        McmmoDurabilityViewerConfig config = McmmoDurabilityViewer.config;
        String maxDurabilityTag = config != null ? config.durabilityBar.MAX_DURABILITY_TAG : "MMOITEMS_MAX_DURABILITY";
        String durabilityTag = config != null ? config.durabilityBar.DURABILITY_TAG : "MMOITEMS_DURABILITY";
        if (nbt != null && nbt.method_10550(maxDurabilityTag) > 0) {
            // Damaged only while current durability is below the maximum. Durability equal to or
            // above the maximum, or a missing durability tag, reports false.
            if (nbt.method_10545(durabilityTag)) {
                cir.setReturnValue(nbt.method_10550(durabilityTag) < nbt.method_10550(maxDurabilityTag));
            } else {
                cir.setReturnValue(false);
            }
            cir.cancel();
        }
    }
}
