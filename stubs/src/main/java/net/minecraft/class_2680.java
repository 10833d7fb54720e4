// Stand-in for Minecraft's BlockState: a block with its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2680 {
	final class_2248 block;
	private final Map<class_2769<?>, Object> values;

	class_2680(class_2248 block, Map<class_2769<?>, Object> values) {
		this.block = block;
		this.values = values;
	}

	public <T> class_2680 method_11657(class_2769<T> property, T value) {
		if (!block.field_10647.properties.contains(property)) {
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
		}
		// Each call builds a new state, where Minecraft returns one shared state, and the value is
		// not checked against the allowed ones.
		Map<class_2769<?>, Object> changed = new HashMap<>(values);
		changed.put(property, value);
		return new class_2680(block, changed);
	}

	public boolean method_27852(class_2248 block) { return this.block == block; }
	public class_3610 method_26227() { return new class_3610(block.settings.fluid); }
	public boolean method_26215() { return block.settings.air; }
	public boolean method_45474() { return block.settings.replaceable; }
	public boolean method_51176() { return block.settings.fluid != class_3612.field_15906 && block.settings.replaceable; }
	public boolean method_51366() { return block.settings.solid; }

	/** The host's right click on this block. */
	public class_1269 onUse(class_1937 world, class_1657 player, class_3965 hit) {
		return block.method_55766(this, world, hit.method_17777(), player, hit);
	}
}
