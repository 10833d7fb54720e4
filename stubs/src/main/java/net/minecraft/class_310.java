// Stand-in for Minecraft's MinecraftClient: the one client, its open screen and the player it plays as.
package net.minecraft;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public class_437 currentScreen;
	public class_3222 player;

	public static class_310 method_1551() { return INSTANCE; }

	/** A 480 x 270 window. */
	public void method_1507(class_437 screen) {
		currentScreen = screen;
		if (screen != null) {
			screen.field_22787 = this;
			screen.field_22789 = 480;
			screen.field_22790 = 270;
			screen.field_22793 = new class_327();
		}
	}
}
