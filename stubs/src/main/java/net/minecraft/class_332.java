// Stand-in for Minecraft's DrawContext: records what is drawn, a line each.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final List<String> drawn = new ArrayList<>();

	/**
	 * Only records the box as text; Minecraft's DrawContext fills it.
	 */
	public void method_25294(int x1, int y1, int x2, int y2, int argb) {
		drawn.add(String.format("box %d,%d to %d,%d #%08X", x1, y1, x2, y2, argb));
	}

	public void method_27534(class_327 renderer, class_2561 text, int centreX, int y, int argb) {
		drawn.add(String.format("text \"%s\" at %d,%d #%08X", text, centreX, y, argb));
	}

	public void method_51427(class_1799 stack, int x, int y) { drawn.add("item " + stack + " at " + x + "," + y); }
}
