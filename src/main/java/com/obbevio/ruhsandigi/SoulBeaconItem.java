package com.obbevio.ruhsandigi;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_4208;

/** Ruh Feneri: sandık listesini açar ya da seçili sandığı çağırır. */
public class SoulBeaconItem extends class_1792 {
	public SoulBeaconItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1269 method_7836(class_1937 level, class_1657 user, class_1268 hand) {
		// Only the server acts; the client gets the same result.
		if (level.method_8608() || !(user instanceof class_3222 player)) {
			return class_1269.field_5812;
		}
		class_1799 fener = player.method_6047();
		class_4208 chosen = fener.method_58694(RuhSandigi.SECILI_SANDIK);
		// Çömelerek ya da seçim yokken liste açılır; yoksa seçili sandık çağrılır.
		if (player.method_5715() || chosen == null) {
			SummonRitual.sendList(player);
		} else {
			SummonRitual.summon(player, fener, chosen);
		}
		return class_1269.field_5812;
	}
}
