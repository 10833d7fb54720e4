// Stand-in for Minecraft's Block.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.Map;

public class class_2248 extends class_4970 {
	protected final class_2689<class_2248, class_2680> field_10647;
	private class_2680 defaultState;

	public class_2248(class_4970.class_2251 settings) {
		super(settings);
		class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
		method_9515(builder);
		field_10647 = new class_2689<>(builder.properties, new class_2680(this, Map.of()));
		defaultState = field_10647.method_11664();
	}

	@Override
	protected MapCodec<? extends class_2248> method_53969() { return method_54094(class_2248::new); }

	public final class_2680 method_9564() { return defaultState; }
	protected final void method_9590(class_2680 state) { defaultState = state; }
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {}

	/**
	 * The bounds are ignored and each call gives a new empty class_265, unlike Minecraft, which
	 * builds the cuboid.
	 */
	public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return new class_265();
	}
}
