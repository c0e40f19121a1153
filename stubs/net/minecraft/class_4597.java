// Stand-in for Minecraft's VertexConsumerProvider.
package net.minecraft;

public interface class_4597 {
	static class_4598 method_22991(class_287 buffer) { return new class_4598(); }

	class class_4598 implements class_4597 {
		/**
		 * Draws nothing, unlike Minecraft.
		 */
		public void method_22993() {}
	}
}
