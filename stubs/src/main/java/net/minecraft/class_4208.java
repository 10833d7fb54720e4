// Stand-in for Minecraft's GlobalPos: a dimension and a position.
package net.minecraft;

import com.mojang.serialization.Codec;

public record class_4208(class_5321<class_1937> comp_2207, class_2338 comp_2208) {
	/**
	 * The codec's body is empty, unlike Minecraft's GlobalPos codec, which encodes the dimension
	 * and position.
	 */
	public static final Codec<class_4208> field_25066 = new Codec<>() {
	};
	public static final class_9139<class_9129, class_4208> field_48451 = class_9139.of((buf, pos) -> {
		buf.method_10812(pos.comp_2207().method_29177());
		buf.method_10804(pos.comp_2208().x);
		buf.method_10804(pos.comp_2208().y);
		buf.method_10804(pos.comp_2208().z);
	}, buf -> new class_4208(new class_5321<>(class_2960.method_60656("dimension"), buf.method_10810()),
			new class_2338(buf.method_10816(), buf.method_10816(), buf.method_10816())));

	public static class_4208 method_19443(class_5321<class_1937> dimension, class_2338 pos) {
		return new class_4208(dimension, pos.method_10062());
	}
}
