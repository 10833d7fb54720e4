// Stand-in for Minecraft's WorldProperties: the world spawn.
package net.minecraft;

public class class_5217 {
	public class_12064 spawn = new class_12064(class_1937.field_25179, new class_2338(0, 64, 0));

	public class_12064 method_74893() { return spawn; }

	public record class_12064(class_5321<class_1937> method_74894, class_2338 method_74897) {
	}
}
