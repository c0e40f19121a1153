// Stand-in for Minecraft's client main: a hotbar slot per argument, COUNT[:TAG=VALUE,...].
package net.minecraft.client.main;

import net.minecraft.*;

public class Main {
	/**
	 * Draws each slot once and returns; Minecraft's main launches the client.
	 */
	public static void main(String[] args) {
		class_1792 item = new class_1792(0);
		class_327 textRenderer = new class_327();
		for (int i = 0; i < args.length; i++) {
			String[] slot = args[i].split("[:,=]");
			class_1799 stack = new class_1799(item, Integer.parseInt(slot[0]));
			for (int tag = 1; tag < slot.length; tag += 2) { stack.method_7948().method_10569(slot[tag], Integer.parseInt(slot[tag + 1])); }
			System.out.println("drawItemInSlot " + i);
			new class_332().method_51432(textRenderer, stack, 20 * i, 0, null);
			System.out.println("renderGuiItemOverlay " + i);
			new class_918().method_4022(textRenderer, stack, 20 * i, 0, null);
			if (stack.method_7969() == null) { System.out.println("no tag"); }
		}
	}
}
