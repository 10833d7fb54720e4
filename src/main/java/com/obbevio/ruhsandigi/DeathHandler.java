package com.obbevio.ruhsandigi;

import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_4208;
import net.minecraft.class_9701;

/** Ölen oyuncunun eşyalarını korumaya alır; güvenli bir konuma Ruh Sandığı koyar. */
public final class DeathHandler {
	/**
	 * Radius of the largest cube shell tried around the death point. Smaller shells are always
	 * searched first, so the first cell found is one of the nearest.
	 */
	private static final int SEARCH_RADIUS = 16;
	/**
	 * Caps how far a shell reaches up and down. From r = 7 on, dy still spans only -6..6, so those
	 * shells grow sideways only. For example, at r = 10 the shell cells are those with |dx| or
	 * |dz| equal to 10.
	 */
	private static final int VERTICAL_LIMIT = 6;

	private DeathHandler() {
	}

	/**
	 * Copies the stacks into slot-indexed copies before the inventory is cleared, then places and
	 * fills the chest. Every check that would cancel placement runs before anything on the player
	 * changes.
	 */
	static void onPlayerDeath(class_3222 player) {
		class_3218 level = player.method_51469();
		// Returning here leaves the inventory and experience untouched.
		if (level.method_64395().method_8355(class_1928.field_19389)) {
			return;
		}

		class_1661 inventory = player.method_31548();

		// Boş olmayan ve bu büyü etkisini taşımayan yığınların kopyasını yuvasıyla al.
		class_2371<class_1799> captured = class_2371.method_10213(inventory.method_5439(), class_1799.field_8037);
		boolean any = false;
		for (int i = 0; i < inventory.method_5439(); i++) {
			class_1799 stack = inventory.method_5438(i);
			if (!stack.method_7960() && !class_1890.method_60142(stack, class_9701.field_51655)) {
				// A copy is needed because the original stacks are wiped when the inventory is
				// cleared below. The slot index is kept so the chest can be filled slot for slot.
				captured.set(i, stack.method_7972());
				any = true;
			}
		}
		if (!any) {
			// Korunacak eşya yok: sandık konmaz.
			return;
		}

		class_2338 deathPos = player.method_24515();
		class_2338 pos;
		boolean emergency = false;
		boolean endPortal = false;

		// The fluid at the death block picks the strategy. Water that fills the spot keeps it, lava
		// climbs the column, and anything else, a waterlogged block too, searches shells.
		class_3611 fluid = level.method_8320(deathPos).method_26227().method_15772();
		if (isWater(fluid) && level.method_8320(deathPos).method_45474()) {
			// Suda ölüm noktasının kendisi kullanılır; su dolu bir blok ise korunur.
			pos = deathPos;
		} else if (isLava(fluid)) {
			pos = lavaSurface(level, deathPos);
		} else {
			pos = safeAtDeath(level, deathPos);
		}

		// pos is null after a death below the world bottom, a lava column with no free cell on
		// top, or no placeable cell within 16 blocks.
		if (pos == null) {
			// Güvenli yer bulunamadı: End'de ada ortasının çevresi, diğer
			// boyutlarda doğma noktası kullanılır.
			if (level.method_27983() == class_1937.field_25181) {
				pos = endPortalPos(level);
				endPortal = true;
			} else {
				pos = spawnPos(player, level);
				emergency = true;
			}
		}

		// Konumda zaten bir Ruh Sandığı varsa yakında başka bir yer ara.
		if (level.method_8320(pos).method_27852(RuhSandigi.RUH_SANDIGI)) {
			pos = nearGround(level, pos);
		}

		// Ayar açıksa tecrübeyi de sandığa aktar.
		int xpLevels = 0;
		float xpProgress = 0;
		// The experience is only moved when the option is on and the player has some. The values
		// are read before they are zeroed; reversing the order would store zeros.
		if (RuhSandigi.CONFIG.xpSakla() && (player.field_7520 > 0 || player.field_7510 > 0)) {
			xpLevels = player.field_7520;
			xpProgress = player.field_7510;
			player.method_14252(0);
			player.method_14228(0);
		}

		// Kopyalar alındı; envanteri boşalt.
		inventory.method_5448();

		placeChest(level, pos, player, captured, xpLevels, xpProgress);

		// The +0.5 offsets centre the sound and particles on the block.
		level.method_43128(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
				class_3417.field_23060.comp_349(), class_3419.field_15245, 1f, 0.8f);
		level.method_65096(class_2398.field_23114, pos.method_10263() + 0.5, pos.method_10264() + 0.8,
				pos.method_10260() + 0.5, 20, 0.4, 0.4, 0.4, 0.02);

		if (RuhSandigi.CONFIG.mesajGoster()) {
			// The end fallback takes precedence over the emergency one. Both fallbacks share one
			// colour, and a normal placement uses the other. The arguments are x, y, z and the
			// dimension path.
			String key = endPortal ? "ruhsandigi.olum.end"
					: emergency ? "ruhsandigi.olum.acil" : "ruhsandigi.olum";
			player.method_64398(class_2561
					.method_43469(key, pos.method_10263(), pos.method_10264(), pos.method_10260(),
							level.method_27983().method_29177().method_12832())
					.method_27692(emergency || endPortal ? class_124.field_1065 : class_124.field_1075));
		}

		RuhSandigi.grantAdvancement(player, RuhSandigi.id("root"), "olum");
	}

	/** Places a chest facing the player, fills it and lists it under the player. */
	static void placeChest(class_3218 level, class_2338 pos, class_3222 player, class_2371<class_1799> items,
			int xpLevels, float xpProgress) {
		level.method_8501(pos, RuhSandigi.RUH_SANDIGI.method_9564()
				.method_11657(SoulChestBlock.FACING, player.method_5735().method_10153()));
		// fill runs only if the block at pos holds a SoulChestBlockEntity.
		if (level.method_8321(pos) instanceof SoulChestBlockEntity chest) {
			chest.fill(player.method_5667(), player.method_7334().name(), items, xpLevels, xpProgress);
		}
		// The tracker entry pairs the player's UUID with the dimension and position.
		SoulChestTracker.get(level.method_8503())
				.add(player.method_5667(), class_4208.method_19443(level.method_27983(), pos));
	}

	/** Ölüm noktası çevresinde sandık konacak sağlam yeri bul. */
	private static class_2338 safeAtDeath(class_3218 level, class_2338 death) {
		// Dünyanın altında (boşlukta) ölümde burada yer aranmaz.
		if (death.method_10264() < level.method_31607()) {
			// null makes the caller use the end or spawn fallback.
			return null;
		}
		// Yükseklik dünya sınırları içine çekilir, sonra genişleyen kabuklarla aranır.
		int y = class_3532.method_15340(death.method_10264(), level.method_31607() + 1, level.method_31600() - 1);
		class_2338 center = new class_2338(death.method_10263(), y, death.method_10260());
		// r = 0 tests the centre cell alone.
		for (int r = 0; r <= SEARCH_RADIUS; r++) {
			class_2338 found = shellSearch(level, center, r);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** center etrafında Chebyshev mesafesi tam r olan kabuk hücreleri. */
	private static class_2338 shellSearch(class_3218 level, class_2338 center, int r) {
		int minY = level.method_31607() + 1;
		int maxY = level.method_31600() - 1;
		int yr = Math.min(r, VERTICAL_LIMIT);
		for (int dy = -yr; dy <= yr; dy++) {
			int y = center.method_10264() + dy;
			if (y < minY || y > maxY) {
				continue;
			}
			for (int dx = -r; dx <= r; dx++) {
				for (int dz = -r; dz <= r; dz++) {
					// Only the surface of the shell is tested; the interior was covered by smaller
					// r. At r = 2 that means cells where max(|dx|, |dz|, |dy|) is 2.
					if (Math.max(Math.max(Math.abs(dx), Math.abs(dz)), Math.abs(dy)) != r) {
						continue;
					}
					class_2338 pos = center.method_10069(dx, dy, dz);
					if (isPlaceable(level, pos)) {
						return pos.method_10062();
					}
				}
			}
		}
		return null;
	}

	/** End'de ada ortası çevresindeki 3..10 yarıçaplı halkalarda sağlam zemin üstü. */
	private static class_2338 endPortalPos(class_3218 level) {
		// Square rings of radius 3..10 around x = 0, z = 0 are scanned with dx outer and dz inner.
		// The first column with ground wins.
		for (int r = 3; r <= 10; r++) {
			for (int dx = -r; dx <= r; dx++) {
				for (int dz = -r; dz <= r; dz++) {
					if (Math.max(Math.abs(dx), Math.abs(dz)) != r) {
						continue;
					}
					class_2338 ground = columnGround(level, dx, dz);
					if (ground != null) {
						return ground;
					}
				}
			}
		}
		// Halkalarda yer yoksa ortadaki sütun, o da yoksa (0, 64, 0).
		class_2338 center = columnGround(level, 0, 0);
		// The fallback (0, 64, 0) is returned without checking that it is free.
		return center != null ? center : new class_2338(0, 64, 0);
	}

	/** Oyuncunun doğma noktası (aynı boyuttaysa), yoksa dünyanın doğma noktası yakınında yer. */
	private static class_2338 spawnPos(class_3222 player, class_3218 level) {
		class_2338 target = null;
		class_3222.class_10766 respawn = player.method_67564();
		// The player's own spawn is used only when it lies in this dimension.
		if (respawn != null && respawn.comp_4913().method_74894().equals(level.method_27983())) {
			target = respawn.comp_4913().method_74897();
		}
		if (target == null) {
			target = level.method_8401().method_74893().method_74897();
		}
		// Either spawn point still goes through nearGround.
		return nearGround(level, target);
	}

	/** target çevresinde sandığın sığacağı sağlam zemin üstü en yakın boşluk. */
	static class_2338 nearGround(class_3218 level, class_2338 target) {
		// A target that is already placeable is returned unchanged.
		if (isPlaceable(level, target)) {
			return target;
		}
		for (int r = 1; r <= 3; r++) {
			for (int dx = -r; dx <= r; dx++) {
				for (int dz = -r; dz <= r; dz++) {
					if (Math.max(Math.abs(dx), Math.abs(dz)) != r) {
						continue;
					}
					// The same height is tried first, then one block lower, on rings 1..3.
					for (int dy = 0; dy >= -1; dy--) {
						class_2338 pos = target.method_10069(dx, dy, dz);
						// The strict bounds keep both the cell and the block below it inside the
						// world.
						if (pos.method_10264() > level.method_31607() && pos.method_10264() < level.method_31600()
								&& isPlaceable(level, pos)) {
							return pos.method_10062();
						}
					}
				}
			}
		}
		class_2338 ground = columnGround(level, target.method_10263(), target.method_10260());
		// As a last resort, the cell above target is returned unchecked.
		return ground != null ? ground : target.method_10084();
	}

	/** Sütunda en üstteki sağlam zeminin bir üstündeki boşluk. */
	private static class_2338 columnGround(class_3218 level, int x, int z) {
		class_2338.class_2339 cursor = new class_2338.class_2339();
		// The scan runs from top-1 down to bottom+1, and the first ground with a free cell above
		// wins. This lands on the highest surface rather than in caves below it.
		for (int yy = level.method_31600() - 1; yy > level.method_31607(); yy--) {
			cursor.method_10103(x, yy, z);
			class_2680 below = level.method_8320(cursor);
			if (below.method_51366() && !below.method_51176()) {
				class_2338 above = cursor.method_10084();
				if (isFree(level, above)) {
					return above;
				}
			}
		}
		return null;
	}

	/**
	 * Lav sütununun tepesine çıkar; oradaki hücre boşsa onu döndürür.
	 */
	private static class_2338 lavaSurface(class_3218 level, class_2338 death) {
		class_2338.class_2339 cursor = death.method_25503();
		int top = level.method_31600();
		// The cursor climbs while it is in lava and below top-1. The first non-lava cell is used
		// only if it is free; lava capped by a solid block yields null.
		while (cursor.method_10264() < top - 1 && isLava(level.method_8320(cursor).method_26227().method_15772())) {
			cursor.method_10098(class_2350.field_11036);
		}
		return isFree(level, cursor) ? cursor.method_10062() : null;
	}

	private static boolean isWater(class_3611 fluid) {
		return fluid == class_3612.field_15910 || fluid == class_3612.field_15909;
	}

	private static boolean isLava(class_3611 fluid) {
		return fluid == class_3612.field_15908 || fluid == class_3612.field_15907;
	}

	/** Sandık konabilir: boş ya da değiştirilebilir, sıvı değil; altı sağlam zemin. */
	private static boolean isPlaceable(class_3218 level, class_2338 pos) {
		return isFree(level, pos) && isGround(level, pos.method_10074());
	}

	private static boolean isFree(class_3218 level, class_2338 pos) {
		class_2680 state = level.method_8320(pos);
		// Air or replaceable blocks count as free unless method_51176 holds.
		return (state.method_26215() || state.method_45474()) && !state.method_51176();
	}

	private static boolean isGround(class_3218 level, class_2338 pos) {
		class_2680 state = level.method_8320(pos);
		return state.method_51366() && !state.method_51176();
	}
}
