// Stand-in for Minecraft's SoundEvents; the stand-in plays no sound.
package net.minecraft;

public final class class_3417 {
	public static final class_3414 field_26980 = new class_3414(), field_14731 = new class_3414(),
			field_14952 = new class_3414();
	public static final class_6880<class_3414> field_23060 = new class_6880<>(new class_3414());
}
