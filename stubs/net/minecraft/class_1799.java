// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
	private final class_1792 item;
	private final int count;
	private class_2487 nbt;

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public class_2487 method_7948() {
		if (nbt == null) { nbt = new class_2487(); }
		return nbt;
	}

	public class_2487 method_7969() { return nbt; }
	/**
	 * Minecraft also counts air as empty.
	 */
	public boolean method_7960() { return count <= 0; }
	public int method_7947() { return count; }
	public class_1792 method_7909() { return item; }
	/**
	 * Minecraft also excludes empty, Unbreakable stacks.
	 */
	public boolean method_7963() { return item.maxDamage > 0; }
	public int method_7936() { return item.maxDamage; }
	public int method_7919() { return nbt == null ? 0 : nbt.method_10550("Damage"); }
	public boolean method_7986() { return method_7963() && method_7919() > 0; }
}
