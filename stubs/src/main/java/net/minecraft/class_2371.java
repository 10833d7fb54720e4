// Stand-in for Minecraft's DefaultedList.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Unlike Minecraft's fixed-size list, this ArrayList can still grow.
 */
public class class_2371<E> extends ArrayList<E> {
	private class_2371(Collection<E> items) { super(items); }

	public static <E> class_2371<E> method_10213(int size, E defaultValue) {
		return new class_2371<>(Collections.nCopies(size, defaultValue));
	}
}
