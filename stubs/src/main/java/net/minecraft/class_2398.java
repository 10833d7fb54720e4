// Stand-in for Minecraft's ParticleTypes; the stand-in shows no particles.
package net.minecraft;

public final class class_2398 {
	public static final class_2394 field_23114 = new class_2394(), field_22246 = new class_2394();
}
