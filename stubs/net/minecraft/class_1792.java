// Stand-in for Minecraft's Item.
package net.minecraft;

public class class_1792 {
	final int maxDamage;

	public class_1792(int maxDamage) { this.maxDamage = maxDamage; }
	public boolean method_31567(class_1799 stack) { return stack.method_7986(); }
	public int method_31569(class_1799 stack) { return Math.round(13.0F - stack.method_7919() * 13.0F / maxDamage); }
	public int method_31571(class_1799 stack) { return class_3532.method_15369(Math.max(0.0F, (maxDamage - stack.method_7919()) / (float) maxDamage) / 3.0F, 1.0F, 1.0F); }
}
