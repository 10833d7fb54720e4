// Stand-in for Minecraft's PlayerEntity: identity, place, inventory and experience.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.UUID;

public abstract class class_1657 extends class_1309 {
	public int field_7520;
	public float field_7510;
	public class_2338 pos = new class_2338(0, 64, 0);
	public class_2350 facing = class_2350.field_11043;
	public boolean sneaking;
	public class_3218 world;
	private final GameProfile profile;
	private final class_1661 inventory = new class_1661();

	protected class_1657(class_3218 world, GameProfile profile) {
		this.world = world;
		this.profile = profile;
	}

	public UUID method_5667() { return profile.id(); }
	public boolean method_5715() { return sneaking; }
	public class_2350 method_5735() { return facing; }
	public class_2338 method_24515() { return pos; }
	public GameProfile method_7334() { return profile; }
	public class_1661 method_31548() { return inventory; }
	public class_1799 method_6047() { return inventory.method_5438(inventory.selectedSlot); }

	/**
	 * Clamps only the level; Minecraft also zeroes progress and total experience when it falls
	 * below zero.
	 */
	public void method_7316(int levels) { field_7520 = Math.max(0, field_7520 + levels); }

	/** Points fill the progress bar; each full bar is a level, at the next level's cost. */
	public void method_7255(int points) {
		field_7510 += (float) points / method_7349();
		while (field_7510 >= 1) {
			field_7510 = (field_7510 - 1) * method_7349();
			field_7520++;
			field_7510 /= method_7349();
		}
	}

	public int method_7349() {
		return field_7520 >= 30 ? 112 + (field_7520 - 30) * 9 : field_7520 >= 15 ? 37 + (field_7520 - 15) * 5 : 7 + field_7520 * 2;
	}

	/**
	 * The boolean is ignored, and no item entity is spawned.
	 */
	public void method_7328(class_1799 stack, boolean retainOwnership) { world.dropped.add(stack); }
}
