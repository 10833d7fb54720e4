// Stand-in for Minecraft's GameRules: the boolean rules that are on.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1928 {
	public static final String field_19389 = "keepInventory";
	private final Set<String> on = new HashSet<>();

	public boolean method_8355(String rule) { return on.contains(rule); }

	public void set(String rule, boolean value) {
		if (value) on.add(rule); else on.remove(rule);
	}
}
