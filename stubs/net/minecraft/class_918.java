// Stand-in for Minecraft 1.19's ItemRenderer.
package net.minecraft;

public class class_918 {
	public float field_4730;

	public void method_4022(class_327 renderer, class_1799 stack, int x, int y, String countLabel) { class_332.drawItemBar(stack); }
}
