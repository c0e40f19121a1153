// Stand-in for Minecraft's MatrixStack.
package net.minecraft;

import org.joml.Matrix4f;

/**
 * Does nothing; Minecraft's version tracks matrix transforms.
 */
public class class_4587 {
	public void method_22903() {}
	public void method_22909() {}
	public void method_46416(float x, float y, float z) {}
	public void method_22904(double x, double y, double z) {}
	public class_4665 method_23760() { return new class_4665(); }

	public static class class_4665 {
		public Matrix4f method_23761() { return new Matrix4f(); }
	}
}
