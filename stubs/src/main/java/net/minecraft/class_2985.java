// Stand-in for Minecraft's PlayerAdvancementTracker: the criteria granted, as "id/criterion".
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_2985 {
	public final Set<String> granted = new LinkedHashSet<>();

	public boolean method_12878(class_8779 advancement, String criterion) {
		return advancement.criteria().contains(criterion) && granted.add(advancement.id() + "/" + criterion);
	}
}
