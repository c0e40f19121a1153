// Stand-in for Minecraft's TextRenderer.
package net.minecraft;

import org.joml.Matrix4f;

public class class_327 {
	/**
	 * Fixed 6 per character; Minecraft measures each glyph's advance.
	 */
	public int method_1727(String text) { return 6 * text.length(); }
	public void method_27521(String text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) { System.out.printf("text \"%s\" at %.0f,%.0f #%06x%n", text, x, y, color); }
	public void method_27521(String text, float x, float y, int color, boolean shadow, Matrix4f matrix, class_4597 vertexConsumers, boolean seeThrough, int backgroundColor, int light) { method_27521(text, x, y, color, shadow, matrix, vertexConsumers, class_6415.field_33993, backgroundColor, light); }
	public enum class_6415 { field_33993 }
}
