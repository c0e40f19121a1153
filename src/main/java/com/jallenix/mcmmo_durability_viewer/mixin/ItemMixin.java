/*
 * Replaces the length and colour of the item durability bar for stacks whose tag compound holds a
 * positive int under the configured max-durability tag. Both injections run at the head of the
 * target method. Each reads the tag name from McmmoDurabilityViewer.config, or uses a literal
 * fallback when config is null. Each cancels only for matching stacks, so all other items keep the
 * original bar logic.
 */
package com.jallenix.mcmmo_durability_viewer.mixin;

import com.jallenix.mcmmo_durability_viewer.McmmoDurabilityViewer;
import com.jallenix.mcmmo_durability_viewer.config.McmmoDurabilityViewerConfig;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1792.class)
public class ItemMixin {
    @Inject(at = @At("HEAD"), method = "getItemBarStep", cancellable = true)
    public void getItemBarStep(class_1799 stack, CallbackInfoReturnable<Integer> cir) {
        class_2487 nbt = stack.method_7969();
        McmmoDurabilityViewerConfig config = McmmoDurabilityViewer.config;
        String maxDurabilityTag = config != null ? config.durabilityBar.MAX_DURABILITY_TAG : "MMOITEMS_MAX_DURABILITY";
        if (nbt != null && nbt.method_10550(maxDurabilityTag) > 0) {
            // Maps the remaining share onto 13 steps: with method_7919 at 25 and method_7936 at
            // 100, 13 - 3.25 = 9.75, which rounds to 10.
            cir.setReturnValue(Math.round(13.0F - stack.method_7919() * 13.0F / stack.method_7936()));
            cir.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "getItemBarColor", cancellable = true)
    public void getItemBarColor(class_1799 stack, CallbackInfoReturnable<Integer> cir) {
        class_2487 nbt = stack.method_7969();
        McmmoDurabilityViewerConfig config = McmmoDurabilityViewer.config;
        String maxDurabilityTag = config != null ? config.durabilityBar.MAX_DURABILITY_TAG : "MMOITEMS_MAX_DURABILITY";
        if (nbt != null && nbt.method_10550(maxDurabilityTag) > 0) {
            // Remaining fraction, clamped at 0 so over-damage cannot go negative. For example, 75
            // of 100 gives 0.75, which is passed as 0.25 to method_15369, while an empty bar
            // passes 0.
            float percent = Math.max(0.0F, (stack.method_7936() - stack.method_7919()) / (float) stack.method_7936());
            cir.setReturnValue(class_3532.method_15369(percent / 3.0F, 1.0F, 1.0F));
            cir.cancel();
        }
    }
}
