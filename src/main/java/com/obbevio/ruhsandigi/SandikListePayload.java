package com.obbevio.ruhsandigi;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Sunucu → istemci: oyuncunun sandıkları, fenerin radyal menüsü için. */
public record SandikListePayload(List<Entry> entries) implements class_8710 {
	public static final class_8710.class_9154<SandikListePayload> TYPE = new class_8710.class_9154<>(
			RuhSandigi.id("sandik_liste"));

	public static final class_9139<class_9129, SandikListePayload> CODEC = class_8710.method_56484(
			SandikListePayload::write, SandikListePayload::read);

	/** distance is in whole blocks, or -1 for a chest in another dimension. */
	public record Entry(class_2960 dimension, int distance, List<class_1799> preview) {
	}

	/**
	 * Field order must match read: count, then for each chest its dimension, distance, preview
	 * count and stacks.
	 */
	private void write(class_9129 buf) {
		buf.method_10804(entries.size());
		for (Entry e : entries) {
			buf.method_10812(e.dimension());
			buf.method_10804(e.distance());
			buf.method_10804(e.preview().size());
			for (class_1799 stack : e.preview()) {
				class_1799.field_49268.encode(buf, stack);
			}
		}
	}

	private static SandikListePayload read(class_9129 buf) {
		int count = buf.method_10816();
		List<Entry> entries = new ArrayList<>(count);
		for (int i = 0; i < count; i++) {
			class_2960 dimension = buf.method_10810();
			int distance = buf.method_10816();
			int previewCount = buf.method_10816();
			List<class_1799> preview = new ArrayList<>(previewCount);
			for (int j = 0; j < previewCount; j++) {
				preview.add(class_1799.field_49268.decode(buf));
			}
			entries.add(new Entry(dimension, distance, preview));
		}
		return new SandikListePayload(entries);
	}

	public class_8710.class_9154<? extends class_8710> method_56479() {
		return TYPE;
	}
}
