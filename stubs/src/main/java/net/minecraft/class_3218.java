// Stand-in for Minecraft's ServerWorld: a world of the stand-in server, with its rules and spawn.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	private final MinecraftServer server;
	private final class_1928 rules = new class_1928();
	private final class_5217 properties = new class_5217();

	/** Joins the server's worlds under its key. */
	public class_3218(MinecraftServer server, class_5321<class_1937> key, int bottomY, int topY) {
		super(key, bottomY, topY);
		this.server = server;
		server.worlds.put(key, this);
	}

	public MinecraftServer method_8503() { return server; }
	public class_1928 method_64395() { return rules; }
	public class_5217 method_8401() { return properties; }

	/** The stand-in keeps every chunk in memory. */
	public boolean method_8393(int chunkX, int chunkZ) { return true; }

	public void method_65096(class_2394 effect, double x, double y, double z, int count, double dx, double dy, double dz,
			double speed) {
	}
}
