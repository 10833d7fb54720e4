// Stand-in for Minecraft's Blocks: the few plain blocks the start and the tests build worlds from.
package net.minecraft;

public final class class_2246 {
	public static final class_2248 field_10124 = block(true, true, false, class_3612.field_15906);
	public static final class_2248 field_10340 = block(false, false, true, class_3612.field_15906);
	public static final class_2248 field_10382 = block(false, true, false, class_3612.field_15910);
	public static final class_2248 field_10164 = block(false, true, false, class_3612.field_15908);

	/** Also builds a test's own blocks, such as a waterlogged chest: water, not replaceable. */
	public static class_2248 block(boolean air, boolean replaceable, boolean solid, class_3611 fluid) {
		class_4970.class_2251 settings = class_4970.class_2251.method_9637();
		settings.air = air;
		settings.replaceable = replaceable;
		settings.solid = solid;
		settings.fluid = fluid;
		return new class_2248(settings);
	}
}
