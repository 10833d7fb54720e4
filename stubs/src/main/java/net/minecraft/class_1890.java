// Stand-in for Minecraft's EnchantmentHelper: a stack carries its enchantments' effect types as components.
package net.minecraft;

public final class class_1890 {
	public static boolean method_60142(class_1799 stack, class_9331<?> effectType) {
		return stack.components.containsKey(effectType);
	}
}
