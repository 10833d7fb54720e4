// Stand-in for Minecraft's MinecraftServer: its worlds, players and advancements.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1937;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer {
	public final Map<class_5321<class_1937>, class_3218> worlds = new HashMap<>();
	private final class_3324 players = new class_3324();
	private final class_2989 advancements = new class_2989();

	public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
	public class_3324 method_3760() { return players; }
	public class_2989 method_3851() { return advancements; }
}
