// Stand-in for Minecraft's Screen.
package net.minecraft;

public abstract class class_437 {
	protected class_310 field_22787;
	protected int field_22789, field_22790;
	protected class_327 field_22793;

	/**
	 * Ignores the title, which Minecraft's Screen keeps.
	 */
	protected class_437(class_2561 title) {}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {}
	public boolean method_25402(class_11909 click, boolean doubled) { return false; }
	public boolean method_25421() { return true; }
}
