// Stand-in for Minecraft's StateManager: a block's properties and default state.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the default state is kept, not one per combination of property values.
 */
public class class_2689<O, S> {
	final List<class_2769<?>> properties;
	private final S defaultState;

	class_2689(List<class_2769<?>> properties, S defaultState) {
		this.properties = properties;
		this.defaultState = defaultState;
	}

	public S method_11664() { return defaultState; }

	public static class class_2690<O, S> {
		final List<class_2769<?>> properties = new ArrayList<>();

		public class_2690<O, S> method_11667(class_2769<?>... properties) {
			this.properties.addAll(List.of(properties));
			return this;
		}
	}
}
