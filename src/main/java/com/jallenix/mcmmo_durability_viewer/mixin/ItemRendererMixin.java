/*
 * Draws a remaining-uses number over an item in the GUI when the stack's tag compound holds a
 * positive int under the configured consume tag. The injection runs at the head of
 * renderGuiItemOverlay and never cancels, so the original overlay is still drawn afterwards. The
 * tag name, full value and colour mode come from McmmoDurabilityViewer.config, or from the
 * DEFAULT_ constants on McmmoDurabilityViewer when config is null.
 */
package com.jallenix.mcmmo_durability_viewer.mixin;

import com.jallenix.mcmmo_durability_viewer.McmmoDurabilityViewer;
import com.jallenix.mcmmo_durability_viewer.config.McmmoDurabilityViewerConfig;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_289;
import net.minecraft.class_327;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_918.class)
public abstract class ItemRendererMixin {

    @Shadow
    public float field_4730;

    @Inject(at = @At("HEAD"), method = "renderGuiItemOverlay(Lnet/minecraft/client/font/TextRenderer;Lnet/minecraft/item/ItemStack;IILjava/lang/String;)V")
    public void renderGuiItemOverlay(class_327 renderer, class_1799 stack, int x, int y, String countLabel, CallbackInfo ci) {
        class_2487 nbt = stack.method_7969();
        McmmoDurabilityViewerConfig config = McmmoDurabilityViewer.config;

        String maxConsumeTag = config != null ? config.consumeValue.MAX_CONSUME_TAG : "MMOITEMS_MAX_CONSUME";
        Integer fullConsumeValue = config != null ? config.consumeValue.FULL_CONSUME_VALUE : McmmoDurabilityViewer.DEFAULT_FULL_CONSUME_VALUE;
        boolean singleColor = config != null ? config.consumeValue.SINGLE_COLOR : McmmoDurabilityViewer.DEFAULT_SINGLE_COLOR;
        Integer color = config != null ? config.consumeValue.CONSUME_COLOR : McmmoDurabilityViewer.DEFAULT_CONSUME_COLOR;

        // A null compound counts as zero uses, so nothing is drawn for untagged stacks.
        Integer consumes = nbt == null ? 0 : nbt.method_10550(maxConsumeTag);
        if (!stack.method_7960() && consumes > 0) {
            class_4587 matrixStack = new class_4587();
            if (stack.method_7947() != 1) {
                return;
            }

            String string = String.valueOf(consumes);
            // Draw above the item model
            matrixStack.method_22904(0.0D, 0.0D, this.field_4730 + 200.0F);

            class_4597.class_4598 immediate = class_4597.method_22991(class_289.method_1348().method_1349());

            if (!singleColor) {
                // Fade from red to green as the remaining consumes approach the full value
                int maxConsumes = Math.max(consumes, fullConsumeValue);
                float percent = Math.max(0.0F, 1.0F - ((float) maxConsumes - consumes) / maxConsumes);
                color = class_3532.method_15369(percent / 3.0F, 1.0F, 1.0F);
            }

            // Right-aligns the text so that it ends at x + 17, and places it at y + 9.
            renderer.method_27521(string, x + 19 - 2 - renderer.method_1727(string), y + 6 + 3, color, true, matrixStack.method_23760().method_23761(), immediate, false, 0, 15728880);
            immediate.method_22993();
        }
    }
}
