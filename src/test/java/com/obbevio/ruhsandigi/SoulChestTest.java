/*
 * Every test starts from a new world in which Ali stands at the origin with a sword in slot 0 and
 * 12 bread in slot 5, and Ayse stands six blocks away on x. Tests kill Ali, right-click the chest
 * (sometimes sneaking), click the hand-over screen, and check the chest, the inventory, the chat
 * and action-bar texts, the tracker and the granted advancements. Several tests call setUp() again
 * partway through to start over on a new world; the mod stays loaded from the first call.
 */
package com.obbevio.ruhsandigi;

import static org.junit.jupiter.api.Assertions.*;
import static start.RuhSandigiStart.*;

import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3612;
import net.minecraft.class_4208;
import net.minecraft.class_5217;
import net.minecraft.class_9701;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs A to D of the Soul Chest through the host's paths, then the rules they rest on. */
class SoulChestTest {
	static final class_2338 ORIGIN = new class_2338(0, 64, 0);
	class_3218 world;
	class_3222 ali, ayse;

	@BeforeEach
	void setUp() throws Exception {
		world = world();
		ali = player(world, "Ali", 0, 0);
		ayse = player(world, "Ayse", 6, 0);
		class_310.method_1551().player = ali;
		give(ali, 0, item("diamond_sword"), 1);
		give(ali, 5, item("bread"), 12);
	}

	SoulChestBlockEntity chest(class_2338 pos) {
		return (SoulChestBlockEntity) world.method_8321(pos);
	}

	@Test
	void deathPutsItemsAndExperienceInAChest() {
		ali.field_7520 = 3;
		ali.field_7510 = 0.25f;
		assertTrue(die(ali));
		SoulChestBlockEntity chest = chest(ORIGIN);
		// The bread stays in slot 5, the same slot it filled in the inventory.
		assertEquals("12 minecraft:bread", chest.items().get(5).toString());
		assertEquals("1 minecraft:diamond_sword", chest.items().get(0).toString());
		assertEquals(3, chest.xpLevels());
		assertEquals(0.25f, chest.xpProgress());
		assertTrue(ali.method_31548().method_5438(5).method_7960());
		// All the experience went into the chest, so level plus progress reads 0.
		assertEquals(0, ali.field_7520 + ali.field_7510);
		assertEquals("Your items are safe in a Soul Chest at 0, 64, 0 (overworld).", ali.messages.get(0).toString());
		assertTrue(ali.method_14236().granted.contains("ruhsandigi:root/olum"));
	}

	@Test
	void onlyTheOwnerOpensTheChestAndGetsEverythingBack() {
		ali.field_7520 = 3;
		die(ali);
		rightClick(ayse, ORIGIN);
		// A non-owner is refused and the chest stays in place.
		assertEquals("This Soul Chest belongs to Ali.", actionBar(ayse));
		assertNotNull(chest(ORIGIN));
		rightClick(ali, ORIGIN);
		// 13 counts single items, 1 sword plus 12 bread, not stacks.
		assertEquals("13 items are back with you.", actionBar(ali));
		assertEquals("12 minecraft:bread", ali.method_31548().method_5438(5).toString());
		assertEquals(3, ali.field_7520);
		assertNull(world.method_8321(ORIGIN));
		// Emptying the chest also removes its block and its entry in the tracker.
		assertTrue(SoulChestTracker.get(world.method_8503()).chests(ali.method_5667()).isEmpty());
		assertTrue(ali.method_14236().granted.contains("ruhsandigi:kavusma/kavustu"));
	}

	@Test
	void theOwnerHandsTheChestToAnotherPlayer() {
		die(ali);
		// Sneaking with an empty hand makes the owner's click open the hand-over screen; clicking
		// at 240, 60 picks Ayse, the only other player.
		ali.sneaking = true;
		rightClick(ali, ORIGIN);
		clickScreen(240, 60);
		assertTrue(chest(ORIGIN).isOwner(ayse));
		assertEquals(class_4208.method_19443(class_1937.field_25179, ORIGIN),
				SoulChestTracker.get(world.method_8503()).chests(ayse.method_5667()).get(0));
		assertTrue(SoulChestTracker.get(world.method_8503()).chests(ali.method_5667()).isEmpty());
		assertEquals("The Soul Chest now belongs to Ayse.", actionBar(ali));
		assertEquals("Ali gave you a Soul Chest.", actionBar(ayse));
		assertTrue(ali.method_14236().granted.contains("ruhsandigi:dost/dost"));
	}

	@Test
	void handingOverAloneOrAsANonOwner() {
		die(ali);
		ayse.sneaking = true;
		// A sneaking non-owner gets the same refusal as a plain click.
		rightClick(ayse, ORIGIN);
		assertEquals("This Soul Chest belongs to Ali.", actionBar(ayse));
		// With Ayse out of the server's player list there is nobody to hand the chest to, so it
		// stays Ali's.
		world.method_8503().method_3760().method_14571().remove(ayse);
		ali.sneaking = true;
		rightClick(ali, ORIGIN);
		assertEquals("Nobody else is online to give this chest to.", actionBar(ali));
		assertTrue(chest(ORIGIN).isOwner(ali));
	}

	@Test
	void configIsWrittenReadAndFallsBack() throws Exception {
		Path file = FabricLoader.getInstance().getConfigDir().resolve("ruhsandigi.json");
		try {
			// The file is deleted before the test and again after it, so other tests always see
			// the defaults.
			Files.deleteIfExists(file);
			// A missing file gives the defaults, and the defaults are then written to the file.
			assertEquals(ModConfig.defaults(), ModConfig.load());
			assertTrue(Files.readString(file).contains("\"xpSakla\": true"));
			Files.writeString(file, "{\"sadeceSahip\": false, \"xpSakla\": false, \"mesajGoster\": true}");
			assertEquals(new ModConfig(false, false, true), ModConfig.load());
			// Malformed JSON and the JSON literal null both fall back to the defaults.
			for (String bad : new String[] {"{not json", "null"}) {
				Files.writeString(file, bad);
				assertEquals(ModConfig.defaults(), ModConfig.load());
			}
		} finally {
			Files.deleteIfExists(file);
		}
	}

	@Test
	void theSpotFollowsTheFluidAndTheWorld() throws Exception {
		world.method_8501(ORIGIN, class_2246.field_10382.method_9564());
		die(ali);
		// Water at the death spot does not push the chest elsewhere.
		assertNotNull(chest(ORIGIN), "water keeps the death spot");

		// A new world and new players; the mod stays loaded.
		setUp();
		class_2248 wetChest = class_2246.block(false, false, true, class_3612.field_15910);
		world.method_8501(ORIGIN, wetChest.method_9564());
		die(ali);
		assertTrue(world.method_8320(ORIGIN).method_27852(wetChest), "a waterlogged block stays");
		// The waterlogged block is left in place, and the chest goes to -1, 64, -1 next to it.
		assertNotNull(chest(new class_2338(-1, 64, -1)));

		setUp();
		for (int y = 64; y <= 66; y++) {
			world.method_8501(new class_2338(0, y, 0), class_2246.field_10164.method_9564());
		}
		die(ali);
		// With lava at y 64 to 66, the chest goes to 67, the first cell above the lava.
		assertNotNull(chest(new class_2338(0, 67, 0)), "lava climbs its column");

		setUp();
		world.method_8501(ORIGIN, class_2246.field_10340.method_9564());
		die(ali);
		assertNotNull(chest(new class_2338(-1, 64, -1)), "the nearest shell cell");
		give(ali, 0, item("bread"), 1);
		ali.pos = new class_2338(-1, 64, -1);
		die(ali);
		// The second death falls where the first chest stands, so a second chest is made and the
		// first keeps its sword.
		assertEquals(2, SoulChestTracker.get(world.method_8503()).chests(ali.method_5667()).size(), "a chest already there");
		assertEquals("1 minecraft:diamond_sword", chest(new class_2338(-1, 64, -1)).items().get(0).toString());

		setUp();
		world.method_8401().spawn = new class_5217.class_12064(class_1937.field_25179, new class_2338(2, 64, 2));
		// y -80 is below the world's lowest level, -64, so the chest goes to the spawn at 2, 64,
		// 2.
		ali.pos = new class_2338(0, -80, 0);
		die(ali);
		assertNotNull(chest(new class_2338(2, 64, 2)));
		assertEquals("No safe spot near your death: your Soul Chest is at 2, 64, 2 (overworld), by the spawn.",
				ali.messages.get(0).toString());

		setUp();
		ali.world = new class_3218(world.method_8503(), class_1937.field_25181, 0, 255);
		ali.world.method_8501(new class_2338(3, 50, 0), class_2246.field_10340.method_9564());
		// This world's range starts at 0, so y -10 is below it; the chest lands at 3, 51, 0, on
		// the stone placed at y 50.
		ali.pos = new class_2338(0, -10, 0);
		die(ali);
		assertNotNull(ali.world.method_8321(new class_2338(3, 51, 0)), "the End's ring");
		assertTrue(ali.messages.get(0).toString().endsWith("3, 51, 0 (the_end), by the central island."));
	}

	@Test
	void keptInventoryAndVanishingStacksAreNotChested() throws Exception {
		// With this game rule set true, Ali keeps his inventory and no chest is made.
		world.method_64395().set(class_1928.field_19389, true);
		die(ali);
		assertNull(chest(ORIGIN));
		assertEquals("12 minecraft:bread", ali.method_31548().method_5438(5).toString());

		setUp();
		// A stack marked with field_51655 is left out, while the bread is still kept in slot 5.
		ali.method_31548().method_5438(0).method_57379(class_9701.field_51655, true);
		die(ali);
		assertTrue(chest(ORIGIN).items().get(0).method_7960(), "a vanishing stack is not kept");
		assertEquals("12 minecraft:bread", chest(ORIGIN).items().get(5).toString());

		setUp();
		ali.method_31548().method_5447(5, class_1799.field_8037);
		ali.method_31548().method_5438(0).method_57379(class_9701.field_51655, true);
		ali.field_7520 = 2;
		die(ali);
		// With no stacks left to keep, no chest is made, and the level 2 experience stays with
		// Ali.
		assertNull(chest(ORIGIN), "nothing to keep");
		assertEquals(2, ali.field_7520);
	}

	@Test
	void openingWithTakenSlotsMovesOrDropsTheStack() throws Exception {
		die(ali);
		give(ali, 0, item("stick"), 1);
		rightClick(ali, ORIGIN);
		// Slot 0 is taken by the stick, so the sword goes to slot 1.
		assertEquals("1 minecraft:diamond_sword", ali.method_31548().method_5438(1).toString());

		setUp();
		die(ali);
		class_1661 inventory = ali.method_31548();
		// All 36 slots are filled, so both stacks are dropped into the world in slot order; the
		// message still counts 13 and slot 0 keeps its sticks.
		for (int slot = 0; slot < 36; slot++) {
			give(ali, slot, item("stick"), 64);
		}
		rightClick(ali, ORIGIN);
		assertEquals("[1 minecraft:diamond_sword, 12 minecraft:bread]", world.dropped.toString());
		assertEquals("13 items are back with you.", actionBar(ali));
		assertEquals("64 minecraft:stick", inventory.method_5438(0).toString());
	}
}
