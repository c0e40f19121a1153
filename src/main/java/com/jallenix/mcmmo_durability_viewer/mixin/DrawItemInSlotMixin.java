/*
 * Draws a count, read as an integer tag from an item's data, onto its inventory slot. It runs at
 * the start of the slot-drawing method, and only for non-empty stacks of exactly one item whose
 * count is above zero. The tag name and colour settings come from the loaded config, or from
 * built-in defaults when no config is set.
 */
package com.jallenix.mcmmo_durability_viewer.mixin;

import com.jallenix.mcmmo_durability_viewer.McmmoDurabilityViewer;
import com.jallenix.mcmmo_durability_viewer.config.McmmoDurabilityViewerConfig;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_289;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_332.class)
public abstract class DrawItemInSlotMixin {

	/**
	 * The shadowed matrix stack that the render state is pushed and popped on around the drawing.
	 */
	@Shadow @Final private class_4587 field_44657;


	@Inject(
			at = @At("HEAD"),
			method = "drawItemInSlot(Lnet/minecraft/client/font/TextRenderer;Lnet/minecraft/item/ItemStack;IILjava/lang/String;)V"
	)
	public void drawItemInSlot(class_327 textRenderer, class_1799 stack, int x, int y, @Nullable String countOverride, CallbackInfo ci) {
		class_2487 nbt = stack.method_7969();
		String maxConsumeTag;
		Integer fullConsumeValue;
		boolean singleColor;
		Integer consumeColor;
		McmmoDurabilityViewerConfig config = McmmoDurabilityViewer.config;
		if (config != null) {
			maxConsumeTag = config.consumeValue.MAX_CONSUME_TAG;
			fullConsumeValue = config.consumeValue.FULL_CONSUME_VALUE;
			singleColor = config.consumeValue.SINGLE_COLOR;
			consumeColor = config.consumeValue.CONSUME_COLOR;
		} else {
			maxConsumeTag = "MMOITEMS_MAX_CONSUME";
			fullConsumeValue = McmmoDurabilityViewer.DEFAULT_FULL_CONSUME_VALUE;
			singleColor = McmmoDurabilityViewer.DEFAULT_SINGLE_COLOR;
			consumeColor = McmmoDurabilityViewer.DEFAULT_CONSUME_COLOR;
		}
		// Without item data the count is 0, so the block below is skipped.
		Integer consumes = nbt == null ? 0 : nbt.method_10550(maxConsumeTag);
		if (!stack.method_7960() && consumes > 0) {
			// Every push here is paired with the pop at the end of this block, including when the
			// stack holds more than one item.
			field_44657.method_22903();
			if (stack.method_7947() == 1) {
				String string = String.valueOf(consumes);
				field_44657.method_46416(0, 0, 200f);
				class_4597.class_4598 immediate = class_4597.method_22991(class_289.method_1348().method_1349());
				if (!singleColor) {
					// Color shifts from red towards green as the remaining consumes approach the full value
					int maxConsumes = Math.max(consumes, fullConsumeValue);
					// With a full value of 20, a count of 5 gives 1 - 15/20 = 0.25, so the hue is
					// 0.083. A count of 30 raises the maximum to 30, giving 1.0 and a hue of 1/3.
					float percent = Math.max(0.0f, 1.0f - (maxConsumes - consumes) / (float) maxConsumes);
					consumeColor = class_3532.method_15369(percent / 3.0f, 1.0f, 1.0f);
				}
				// The text is right-aligned so that it ends at x + 17. A 12-pixel-wide string
				// starts at x + 5.
				textRenderer.method_27521(string, x + 19 - 2 - textRenderer.method_1727(string), y + 6 + 3, consumeColor, true, field_44657.method_23760().method_23761(), immediate, class_327.class_6415.field_33993, 0, 15728880);
				// Sends the batched text to be drawn before the matrix is popped.
				immediate.method_22993();
			}
			field_44657.method_22909();
		}
	}
}
