/*
 * Keeps, for each server, every owner's chest positions in the order they were added; the index in
 * that list is what the beacon menu sends back. Nothing is saved, so everything lives only in
 * memory.
 */
package com.obbevio.ruhsandigi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.class_4208;
import net.minecraft.server.MinecraftServer;

/** Sunucudaki Ruh Sandıkları, sahiplerine göre ve konuldukları sırayla. */
public final class SoulChestTracker {
	/**
	 * Weak keys let a tracker go away together with its server, so each new world starts with an
	 * empty tracker.
	 */
	private static final Map<MinecraftServer, SoulChestTracker> TRACKERS = new WeakHashMap<>();

	private final Map<UUID, List<class_4208>> chests = new HashMap<>();

	private SoulChestTracker() {
	}

	public static synchronized SoulChestTracker get(MinecraftServer server) {
		return TRACKERS.computeIfAbsent(server, s -> new SoulChestTracker());
	}

	public void add(UUID owner, class_4208 pos) {
		// Duplicates are not checked for: adding the same position twice lists it twice.
		chests.computeIfAbsent(owner, o -> new ArrayList<>()).add(pos);
	}

	/** Drops the position from whichever owner lists it. */
	public void remove(class_4208 pos) {
		// List.remove takes out only the first equal entry in each owner's list.
		chests.values().forEach(list -> list.remove(pos));
	}

	public List<class_4208> chests(UUID owner) {
		// An owner who has no chests gets an immutable empty list.
		return chests.getOrDefault(owner, List.of());
	}
}
