// Stand-in for Minecraft's MathHelper.
package net.minecraft;

public final class class_3532 {
	public static int method_15340(int value, int min, int max) { return Math.min(Math.max(value, min), max); }

	/** Into [-180, 180). */
	public static double method_15338(double degrees) {
		double wrapped = degrees % 360;
		return wrapped >= 180 ? wrapped - 360 : wrapped < -180 ? wrapped + 360 : wrapped;
	}
}
