/*
 * Holds a Soul Chest's owner UUID and name, its stacks indexed by inventory slot, and the saved
 * experience level and progress. Every method that changes state calls method_5431 afterwards.
 * takeAllSlotted hands the whole list away and leaves empty stacks in its place, so the slot
 * positions are kept.
 */
package com.obbevio.ruhsandigi;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/** Ruh Sandığının içeriği: sahibi, yuvasıyla eşyalar ve tecrübe. */
public class SoulChestBlockEntity extends class_2586 {
	private UUID owner;
	private String ownerName = "";
	/**
	 * Zero slots until fill runs, so items() on a new chest is an empty list.
	 */
	private class_2371<class_1799> items = class_2371.method_10213(0, class_1799.field_8037);
	private int xpLevels;
	private float xpProgress;

	public SoulChestBlockEntity(class_2338 pos, class_2680 state) {
		super(RuhSandigi.SANDIK_ENTITY, pos, state);
	}

	/** Index i of items is inventory slot i. */
	public void fill(UUID owner, String ownerName, class_2371<class_1799> items, int xpLevels, float xpProgress) {
		this.owner = owner;
		this.ownerName = ownerName;
		// The list is stored as given, not copied, so later changes made through the caller's list
		// show up here.
		this.items = items;
		this.xpLevels = xpLevels;
		this.xpProgress = xpProgress;
		method_5431();
	}

	public boolean isOwner(class_1657 player) {
		// Before fill or setOwner has run, owner is null, and the comparison gives false for every
		// player.
		return player.method_5667().equals(owner);
	}

	public void setOwner(UUID owner, String ownerName) {
		this.owner = owner;
		this.ownerName = ownerName;
		method_5431();
	}

	public String ownerName() {
		return ownerName;
	}

	public List<class_1799> items() {
		return items;
	}

	/** Yuvasıyla bütün eşyaları verir; sandıkta boş yuvalar kalır. */
	public class_2371<class_1799> takeAllSlotted() {
		class_2371<class_1799> taken = items;
		// A list of n slots is returned as it was, and the chest is left with n empty stacks.
		items = class_2371.method_10213(taken.size(), class_1799.field_8037);
		method_5431();
		return taken;
	}

	public int xpLevels() {
		return xpLevels;
	}

	public float xpProgress() {
		return xpProgress;
	}
}
