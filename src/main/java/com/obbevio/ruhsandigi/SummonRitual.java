package com.obbevio.ruhsandigi;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4208;
import net.minecraft.class_5894;
import net.minecraft.server.MinecraftServer;

/** Fenerin ayini: sandık listesi, sıra numarasından sandık ve seçili sandığın çağrılması. */
public final class SummonRitual {
	/** Önizlemede gösterilen en çok yığın sayısı. */
	private static final int PREVIEW_SIZE = 3;

	private SummonRitual() {
	}

	/** The player's index-th chest, in the tracker's order, or null when there is none. */
	static class_4208 chestAt(class_3222 player, int index) {
		List<class_4208> chests = chestsOf(player);
		return index >= 0 && index < chests.size() ? chests.get(index) : null;
	}

	/**
	 * Sends the chests in chestAt's order, so the index the menu sends back names the same chest.
	 * The distance is -1 for a chest in another dimension.
	 */
	static void sendList(class_3222 player) {
		class_3218 level = player.method_51469();
		List<SandikListePayload.Entry> entries = new ArrayList<>();
		for (class_4208 gp : chestsOf(player)) {
			int distance = gp.comp_2207().equals(level.method_27983())
					? (int) Math.sqrt(player.method_24515().method_10262(gp.comp_2208())) : -1;
			SoulChestBlockEntity chest = soulChestAt(level.method_8503(), gp);
			List<class_1799> preview = chest == null ? List.of() : chest.items().stream()
					.filter(stack -> !stack.method_7960()).limit(PREVIEW_SIZE).toList();
			entries.add(new SandikListePayload.Entry(gp.comp_2207().method_29177(), distance, preview));
		}
		ServerPlayNetworking.send(player, new SandikListePayload(entries));
	}

	/**
	 * Brings the chosen chest, items slot for slot and experience, to a free spot in front of the
	 * player. The choice is cleared either way; a chest that no longer stands there as the
	 * player's own gets the list sent instead.
	 */
	static void summon(class_3222 player, class_1799 fener, class_4208 chosen) {
		class_3218 level = player.method_51469();
		SoulChestBlockEntity chest = soulChestAt(level.method_8503(), chosen);
		fener.method_57381(RuhSandigi.SECILI_SANDIK);
		if (chest == null || !chest.isOwner(player)) {
			sendList(player);
			return;
		}
		class_2338 pos = DeathHandler.nearGround(level,
				player.method_24515().method_25503().method_10098(player.method_5735()).method_10062());
		class_2371<class_1799> items = chest.takeAllSlotted();
		level.method_8503().method_3847(chosen.comp_2207()).method_8650(chosen.comp_2208(), false);
		SoulChestTracker.get(level.method_8503()).remove(chosen);
		DeathHandler.placeChest(level, pos, player, items, chest.xpLevels(), chest.xpProgress());
		player.field_13987.method_14364(new class_5894(class_2561.method_43469("ruhsandigi.fener.cagrildi",
				pos.method_10263(), pos.method_10264(), pos.method_10260(),
				level.method_27983().method_29177().method_12832()).method_27692(class_124.field_1075)));
	}

	private static List<class_4208> chestsOf(class_3222 player) {
		return SoulChestTracker.get(player.method_51469().method_8503()).chests(player.method_5667());
	}

	/** The Soul Chest standing at gp, or null when its dimension or the chest is gone. */
	private static SoulChestBlockEntity soulChestAt(MinecraftServer server, class_4208 gp) {
		class_3218 level = server.method_3847(gp.comp_2207());
		return level != null && level.method_8321(gp.comp_2208()) instanceof SoulChestBlockEntity chest ? chest : null;
	}
}
