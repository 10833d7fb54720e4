// Stand-in for Minecraft's EnchantmentEffectComponentTypes.
package net.minecraft;

public final class class_9701 {
	/** Curse of Vanishing. */
	public static final class_9331<Boolean> field_51655 = class_9331.<Boolean>method_57873().method_57880();
}
