// Stand-in for Minecraft's AbstractBlock: a block's settings and the behaviour a block overrides.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
	final class_2251 settings;

	protected class_4970(class_2251 settings) { this.settings = settings; }

	protected abstract MapCodec<? extends class_2248> method_53969();

	/**
	 * Ignores the factory and returns an empty codec, unlike Minecraft, whose block codec builds
	 * blocks with it.
	 */
	public static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
		return new MapCodec<>() {
		};
	}

	protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

	protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return class_2248.method_9541(0, 0, 0, 16, 16, 16);
	}

	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		return class_1269.field_5811;
	}

	/** Only what the stand-in's block states answer is kept; the rest has no effect here. */
	public static class class_2251 {
		boolean air, replaceable, solid = true;
		class_3611 fluid = class_3612.field_15906;

		public static class_2251 method_9637() { return new class_2251(); }
		public class_2251 method_63500(class_5321<class_2248> key) { return this; }
		public class_2251 method_9629(float hardness, float resistance) { return this; }
		public class_2251 method_42327() { return this; }
		public class_2251 method_22488() { return this; }
		public class_2251 method_50012(class_3619 pistonBehavior) { return this; }
		public class_2251 method_9631(ToIntFunction<class_2680> luminance) { return this; }
		public class_2251 method_9626(class_2498 sounds) { return this; }
	}
}
