/*
 * Each test starts from a new world in which Ali has died at 3, 64, 0, leaving a chest with 4
 * ender pearls in slot 9 and level 5; he then holds a beacon at the origin. Tests open the list
 * with use, pick its top entry with clickScreen(240, 60), use the beacon again to summon, and
 * check the chest, the tracker, the stored choice and the action bar.
 */
package com.obbevio.ruhsandigi;

import static org.junit.jupiter.api.Assertions.*;
import static start.RuhSandigiStart.*;

import java.util.List;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4208;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs E to H of the Soul Beacon through the host's paths, then the rules they rest on. */
class SoulBeaconTest {
	static final class_2338 DEATH = new class_2338(3, 64, 0);
	/**
	 * The stored choice has to equal this pair of the overworld key and the death spot.
	 */
	static final class_4208 CHEST = class_4208.method_19443(class_1937.field_25179, DEATH);
	class_3218 world;
	class_3222 ali;

	/** Ali dies at 3, 64, 0 with an ender pearl in slot 9, then holds a beacon at 0, 64, 0. */
	@BeforeEach
	void setUp() throws Exception {
		world = world();
		ali = player(world, "Ali", 3, 0);
		class_310.method_1551().player = ali;
		// The pearls make sure this death creates a chest.
		give(ali, 9, item("ender_pearl"), 4);
		ali.field_7520 = 5;
		die(ali);
		give(ali, 0, RuhSandigi.RUH_FENERI, 1);
		ali.pos = new class_2338(0, 64, 0);
	}

	class_4208 chosen() {
		return ali.method_6047().method_58694(RuhSandigi.SECILI_SANDIK);
	}

	@Test
	void theBeaconListsThePlayersChests() {
		use(ali);
		List<String> drawn = clickScreen(240, 60);
		// From 0, 64, 0 to 3, 64, 0 the squared distance is 9, and its root, 3, is the "3m" in the
		// label.
		assertTrue(drawn.contains("text \"Overworld · 3m\" at 240,35 #FF0A2018"), drawn::toString);
		assertTrue(drawn.contains("item 4 minecraft:ender_pearl at 232,46"), drawn::toString);
	}

	@Test
	void aClickInTheMenuChoosesTheChest() {
		use(ali);
		clickScreen(240, 60);
		assertEquals(CHEST, chosen());
		assertEquals("Soul Chest chosen: use the beacon to summon it.", actionBar(ali));
	}

	@Test
	void theBeaconSummonsTheChosenChest() {
		use(ali);
		clickScreen(240, 60);
		use(ali);
		// The summon places the chest in front of Ali, at 0, 64, -1.
		class_2338 spot = new class_2338(0, 64, -1);
		assertNull(world.method_8321(DEATH));
		SoulChestBlockEntity chest = (SoulChestBlockEntity) world.method_8321(spot);
		assertEquals("4 minecraft:ender_pearl", chest.items().get(9).toString());
		assertEquals(5, chest.xpLevels());
		// The old position has been removed and the new one added, so the tracker lists only the
		// new spot.
		assertEquals(List.of(class_4208.method_19443(class_1937.field_25179, spot)),
				SoulChestTracker.get(world.method_8503()).chests(ali.method_5667()));
		assertNull(chosen());
		assertEquals("Your Soul Chest now stands at 0, 64, -1 (overworld).", actionBar(ali));
	}

	@Test
	void theBeaconIsInTheToolsTab() {
		assertTrue(buildTab(TOOLS_TAB).contains(RuhSandigi.RUH_FENERI));
	}

	@Test
	void aChoiceNeedsAChestAtTheIndexAndABeaconInHand() {
		// Index 1 is past Ali's only chest, so nothing is chosen; a valid index with bread in hand
		// chooses nothing either, and nothing is sent to Ali.
		ClientPlayNetworking.send(new SandikCagirPayload(1));
		assertNull(chosen());
		give(ali, 0, item("bread"), 1);
		ClientPlayNetworking.send(new SandikCagirPayload(0));
		assertNull(chosen());
		assertTrue(ali.field_13987.sent.isEmpty());
	}

	@Test
	void aChestInAnotherDimensionHasNoDistance() {
		// Ali is in a different dimension from the chest, so its distance is -1 and the label
		// shows no distance.
		ali.world = new class_3218(world.method_8503(), class_1937.field_25180, 0, 255);
		use(ali);
		assertTrue(clickScreen(240, 60).contains("text \"Overworld\" at 240,35 #FF0A2018"));
	}

	@Test
	void aChosenChestThatIsGoneIsForgotten() {
		use(ali);
		clickScreen(240, 60);
		// With the block gone, the summon finds no chest: it clears the choice and sends the list
		// again, which reopens the radial screen.
		world.method_8650(DEATH, false);
		use(ali);
		assertNull(chosen());
		assertInstanceOf(com.obbevio.ruhsandigi.client.SandikRadialScreen.class, class_310.method_1551().currentScreen);
	}
}
