// Stand-in for Minecraft's ServerPlayerEntity: chat messages and packets are recorded.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1657 {
	public final class_3244 field_13987 = new class_3244();
	public final List<class_2561> messages = new ArrayList<>();
	public class_10766 respawn;
	private final class_2985 advancements = new class_2985();

	/** Joins the world's server. */
	public class_3222(class_3218 world, GameProfile profile) {
		super(world, profile);
		// Building a player adds it to the server's list here; Minecraft adds players when they
		// connect.
		world.method_8503().method_3760().method_14571().add(this);
	}

	public class_3218 method_51469() { return world; }
	public class_2985 method_14236() { return advancements; }
	public void method_14252(int level) { field_7520 = level; }
	public void method_14228(int points) { field_7510 = (float) points / method_7349(); }
	public void method_64398(class_2561 message) { messages.add(message); }
	public class_10766 method_67564() { return respawn; }

	public record class_10766(class_5217.class_12064 comp_4913) {
	}
}
