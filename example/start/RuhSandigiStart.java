/*
 * Loads the mod through the entrypoints listed in fabric.mod.json, builds a server world with a
 * stone floor, and drives deaths, block right clicks, item uses, screen clicks and creative-tab
 * building through the event invokers that the tests also call. The static loaded flag means the
 * entrypoints run only once per JVM, however many worlds are built, and the client singleton's
 * player and screen carry over from one call to the next. world() must come before anything else,
 * because it is what loads the mod and its listeners. main plays its jobs in order on one world:
 * each step uses the chest or screen that the step before it left behind.
 */
package start;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_11909;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_5894;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * The start: does the host's part on the stand-in of stubs/, and no more. It loads the mod by the
 * entrypoints in fabric.mod.json, builds a world with two players and plays each job once through
 * the host's own paths, printing what each gives back. The tests drive the host through the same
 * paths.
 */
public final class RuhSandigiStart {
	/**
	 * The tab key that buildTab passes to ItemGroupEvents, so it has to equal the key the mod's
	 * listener was registered under.
	 */
	public static final class_5321<class_1761> TOOLS_TAB = class_5321.method_29179(class_7924.field_44688,
			class_2960.method_60656("tools_and_utilities"));
	/**
	 * Static, so every world() call after the first skips the entrypoints instead of running them
	 * again.
	 */
	private static boolean loaded;

	/** Fabric's part, once a run: the main entrypoints, then the client ones. */
	static synchronized void loadMod() throws Exception {
		// The flag is set before any entrypoint runs, so if one throws, the exception reaches only
		// the first caller and later calls do not retry.
		if (loaded) {
			return;
		}
		loaded = true;
		JsonObject entrypoints;
		// When fabric.mod.json is not on the classpath the stream is null, and the
		// InputStreamReader constructor throws a NullPointerException.
		try (Reader reader = new InputStreamReader(RuhSandigiStart.class.getClassLoader()
				.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
			// If the file has no "main" or "client" array, getAsJsonArray gives null and the loop
			// below throws a NullPointerException.
			entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
		}
		// All main entrypoints run, in the order they are listed, before any client entrypoint.
		for (JsonElement name : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		for (JsonElement name : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
	}

	/** A new server, the mod loaded first, whose overworld has a stone floor at y = 63 from -16 to 16. */
	public static class_3218 world() throws Exception {
		loadMod();
		class_3218 world = new class_3218(new MinecraftServer(), class_1937.field_25179, -64, 319);
		// The floor is 33 by 33, so 1089 stone blocks at y 63; players are placed at y 64,
		// directly on top of it.
		for (int x = -16; x <= 16; x++) {
			for (int z = -16; z <= 16; z++) {
				world.method_8501(new class_2338(x, 63, z), class_2246.field_10340.method_9564());
			}
		}
		return world;
	}

	public static class_3222 player(class_3218 world, String name, int x, int z) {
		// nameUUIDFromBytes is deterministic, so "Ali" gets the same UUID in every world and every
		// run.
		class_3222 player = new class_3222(world, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
		player.pos = new class_2338(x, 64, z);
		return player;
	}

	public static void give(class_3222 player, int slot, class_1792 item, int count) {
		// Replaces whatever the slot held, so a test can overwrite one slot without clearing the
		// others.
		player.method_31548().method_5447(slot, new class_1799(item, count));
	}

	/** A vanilla item, registered the first time it is asked for. */
	public static class_1792 item(String path) {
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60656(path));
		// Looks the id up first, so a second call with the same path returns the same registered
		// item and identity comparisons between calls keep holding.
		class_1792 known = class_7923.field_41178.get(key.method_29177());
		return known != null ? known : class_2378.method_39197(class_7923.field_41178, key,
				new class_1792(new class_1792.class_1793().method_63686(key)));
	}

	/** A death: every ALLOW_DEATH listener is asked. */
	public static boolean die(class_3222 player) {
		// Returns true when every registered listener allows the death; the tests expect the Soul
		// Chest to be standing as soon as this returns.
		return ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(player, new class_1282(), 20f);
	}

	/** A right click on a block: UseBlockCallback, then the block's own onUse if every listener passed. */
	public static class_1269 rightClick(class_3222 player, class_2338 pos) {
		class_3218 world = player.method_51469();
		class_3965 hit = new class_3965(pos);
		class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, hit);
		// The block's own onUse runs only when the listeners return field_5811, the same value
		// use() gives for an empty hand.
		return result != class_1269.field_5811 ? result : world.method_8320(pos).onUse(world, player, hit);
	}

	/** A right click with the item in the main hand. */
	public static class_1269 use(class_3222 player) {
		class_1799 stack = player.method_6047();
		// An empty main hand never reaches an item's method_7836.
		return stack.method_7960() ? class_1269.field_5811
				: stack.method_7909().method_7836(player.method_51469(), player, class_1268.field_5808);
	}

	/** The open screen rendered with the mouse at x, y and left-clicked there; gives what it drew. */
	public static List<String> clickScreen(int x, int y) {
		class_332 context = new class_332();
		// The render call gets the mouse position before the click, which carries no coordinates;
		// currentScreen must already be open, or both calls throw a NullPointerException.
		class_310.method_1551().currentScreen.method_25394(context, x, y, 0);
		class_310.method_1551().currentScreen.method_25402(new class_11909(0), false);
		// Holds only what render drew; the click is not given this context.
		return context.drawn;
	}

	public static List<class_1792> buildTab(class_5321<class_1761> tab) {
		List<class_1792> entries = new ArrayList<>();
		// entries::add collects, in order, whatever the tab's listeners add; a tab with no
		// listeners gives an empty list.
		ItemGroupEvents.modifyEntriesEvent(tab).invoker().modifyEntries(entries::add);
		return entries;
	}

	public static String actionBar(class_3222 player) {
		List<Object> sent = player.field_13987.sent;
		// Only the most recent packet counts, and it must be a class_5894: any other packet type
		// last in the list makes the cast fail.
		return sent.isEmpty() ? "" : ((class_5894) sent.get(sent.size() - 1)).text().toString();
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		class_3218 world = world();
		class_3222 ali = player(world, "Ali", 0, 0);
		class_3222 ayse = player(world, "Ayse", 6, 0);
		// The client player is Ali, so the screens and client-sent payloads below act for him.
		class_310.method_1551().player = ali;

		out.println("A. Death: Ali dies at " + ali.pos + " with a sword in slot 0, 12 bread in slot 5, level 7.5");
		give(ali, 0, item("diamond_sword"), 1);
		give(ali, 5, item("bread"), 12);
		ali.field_7520 = 7;
		// Level 7 plus progress 0.5 is the 7.5 the printed line names.
		ali.field_7510 = 0.5f;
		die(ali);
		out.println("   chat: " + ali.messages.get(0) + "  advancements: " + ali.method_14236().granted);

		class_2338 chest = new class_2338(0, 64, 0);
		// Ali died at 0, 0 standing at y 64, so his chest is at 0, 64, 0; Ayse clicks it first as
		// a non-owner, then Ali opens it.
		rightClick(ayse, chest);
		out.println("B. Opening: Ayse right-clicks it: " + actionBar(ayse));
		rightClick(ali, chest);
		out.println("   Ali right-clicks it: " + actionBar(ali) + "  slot 0: " + ali.method_31548().method_5438(0)
				+ ", slot 5: " + ali.method_31548().method_5438(5) + ", level " + (ali.field_7520 + ali.field_7510)
				+ ", chest left: " + (world.method_8321(chest) != null));

		out.println("C. Handing over: Ali dies again, sneaks and right-clicks the chest with an empty hand");
		// Ali emptied the first chest in B, so he dies again to fill a new one at the same spot
		// before handing it over.
		die(ali);
		ali.sneaking = true;
		rightClick(ali, chest);
		clickScreen(240, 60).forEach(line -> out.println("   draws " + line));
		out.println("   Ali: " + actionBar(ali) + "  Ayse: " + actionBar(ayse) + "  Ali's advancements: "
				+ ali.method_14236().granted);

		out.println("E. Chest list: Ali dies a third time at 3, 64, 3, gets a beacon and walks to 10, 64, 10");
		// Sneaking has to be off again, or the second use in G would open the list instead of
		// summoning.
		ali.sneaking = false;
		ali.pos = new class_2338(3, 64, 3);
		// The pearls give this death something to keep; with nothing in the inventory no chest
		// would be made.
		give(ali, 9, item("ender_pearl"), 4);
		die(ali);
		// The beacon is fetched by its mod id, which only resolves because loadMod registered it.
		give(ali, 0, class_7923.field_41178.get(class_2960.method_60655("ruhsandigi", "ruh_feneri")), 1);
		// From 10, 64, 10 to the chest at 3, 64, 3 the squared distance is 49 + 49 = 98, so the
		// list shows 9 blocks (the root, 9.9, truncated).
		ali.pos = new class_2338(10, 64, 10);
		use(ali);
		out.println("   Ali uses the beacon; his client opens " + class_310.method_1551().currentScreen.getClass().getSimpleName());
		out.println("F. Choosing: the chest menu is rendered with the mouse at the top slot and clicked");
		clickScreen(240, 60).forEach(line -> out.println("   draws " + line));
		out.println("   action bar: " + actionBar(ali));
		out.println("G. Summoning: Ali uses the beacon");
		use(ali);
		out.println("   action bar: " + actionBar(ali) + "  chest left at 3, 64, 3: "
				+ (world.method_8321(new class_2338(3, 64, 3)) != null));
		out.println("H. The tools_and_utilities tab holds: " + buildTab(TOOLS_TAB));
	}
}
