// Stand-in for Minecraft 1.20's DrawContext.
package net.minecraft;

public class class_332 {
	private final class_4587 field_44657 = new class_4587();

	/**
	 * Bar only; Minecraft also draws count, cooldown.
	 */
	public void method_51432(class_327 textRenderer, class_1799 stack, int x, int y, String countOverride) { drawItemBar(stack); }

	static void drawItemBar(class_1799 stack) {
		class_1792 item = stack.method_7909();
		if (item.method_31567(stack)) { System.out.printf("bar %d/13 #%06x%n", item.method_31569(stack), item.method_31571(stack)); }
	}
}
