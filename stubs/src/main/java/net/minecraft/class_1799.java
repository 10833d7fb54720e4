// Stand-in for Minecraft's ItemStack: an item, a count and data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
	/**
	 * Its item is null here, where Minecraft's empty stack holds air, so method_7909 on an empty
	 * stack returns null.
	 */
	public static final class_1799 field_8037 = new class_1799(null, 0);
	/** The count, then the item's id; the components are not sent. */
	public static final class_9139<class_9129, class_1799> field_49268 = class_9139.of((buf, stack) -> {
		buf.method_10804(stack.method_7947());
		if (!stack.method_7960()) {
			buf.method_10812(stack.item.key.method_29177());
		}
	}, buf -> {
		int count = buf.method_10816();
		return count == 0 ? field_8037 : new class_1799(class_7923.field_41178.get(buf.method_10810()), count);
	});

	final class_1792 item;
	int count;
	final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean method_7960() { return item == null || count <= 0; }
	public class_1792 method_7909() { return item; }
	public int method_7947() { return method_7960() ? 0 : count; }

	public class_1799 method_7972() {
		class_1799 copy = new class_1799(item, count);
		copy.components.putAll(components);
		return copy;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<T> type, T value) { return (T) components.put(type, value); }

	@SuppressWarnings("unchecked")
	public <T> T method_58694(class_9331<T> type) { return (T) components.get(type); }

	@SuppressWarnings("unchecked")
	public <T> T method_57381(class_9331<T> type) { return (T) components.remove(type); }

	@Override
	public String toString() { return method_7960() ? "empty" : count + " " + item; }
}
