// Stand-in for Minecraft's World: block states by position (absent = air) and their block entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_1922 {
	public static final class_5321<class_1937> field_25179 = key("overworld"), field_25180 = key("the_nether"),
			field_25181 = key("the_end");
	/** Stacks dropped into this world. */
	public final List<class_1799> dropped = new ArrayList<>();
	private final Map<class_2338, class_2680> states = new HashMap<>();
	private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	private final class_5321<class_1937> key;
	private final int bottomY, topY;

	protected class_1937(class_5321<class_1937> key, int bottomY, int topY) {
		this.key = key;
		this.bottomY = bottomY;
		this.topY = topY;
	}

	private static class_5321<class_1937> key(String path) {
		return new class_5321<>(class_2960.method_60656("dimension"), class_2960.method_60656(path));
	}

	/** Every stand-in world is the server's. */
	public boolean method_8608() { return false; }
	public class_5321<class_1937> method_27983() { return key; }
	public int method_31607() { return bottomY; }
	public int method_31600() { return topY; }
	public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }
	public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

	/** Replacing a block drops its block entity; a block that provides one gets a new one. */
	public boolean method_8501(class_2338 pos, class_2680 state) {
		if (pos.method_10264() < bottomY || pos.method_10264() > topY) {
			return false;
		}
		pos = pos.method_10062();
		blockEntities.remove(pos);
		if (state.method_26215()) states.remove(pos); else states.put(pos, state);
		if (state.block instanceof class_2237 provider) {
			blockEntities.put(pos, provider.method_10123(pos, state));
		}
		return true;
	}

	/**
	 * The boolean is ignored and nothing drops, unlike Minecraft, which drops the block's items
	 * when it is true.
	 */
	public boolean method_8650(class_2338 pos, boolean move) {
		return method_8501(pos, class_2246.field_10124.method_9564());
	}

	/**
	 * Empty here, so no sound plays, where Minecraft plays it to nearby players.
	 */
	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
			float volume, float pitch) {
	}

	/**
	 * Empty here as well, so no particle is shown.
	 */
	public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
	}
}
