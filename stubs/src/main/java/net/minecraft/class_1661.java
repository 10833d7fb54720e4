// Stand-in for Minecraft's PlayerInventory: 36 main slots, 4 armour slots and the offhand.
package net.minecraft;

import java.util.Collections;

public class class_1661 {
	private final class_2371<class_1799> slots = class_2371.method_10213(41, class_1799.field_8037);
	public int selectedSlot;

	public int method_5439() { return slots.size(); }
	public class_1799 method_5438(int slot) { return slots.get(slot); }
	public void method_5447(int slot, class_1799 stack) { slots.set(slot, stack); }
	public void method_5448() { Collections.fill(slots, class_1799.field_8037); }

	/** Fills like stacks and empty main slots; what does not fit stays in the stack. */
	public boolean method_7394(class_1799 stack) {
		for (int i = 0; i < 36 && !stack.method_7960(); i++) {
			class_1799 slot = slots.get(i);
			if (slot.method_7960()) {
				slots.set(i, stack.method_7972());
				stack.count = 0;
			} else if (slot.item == stack.item && slot.components.equals(stack.components)) {
				int moved = Math.min(stack.count, slot.item.maxCount - slot.count);
				slot.count += moved;
				stack.count -= moved;
			}
		}
		return stack.method_7960();
	}
}
