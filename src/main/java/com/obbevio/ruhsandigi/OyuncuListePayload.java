/*
 * Carries a chest's dimension-and-position value and a list of other players' UUIDs and names from
 * server to client; RuhSandigi sends it when an owner starts an ownership transfer. read must
 * consume fields in the order write produces them: the position, then the count, then each UUID
 * followed by its name.
 */
package com.obbevio.ruhsandigi;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_4208;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Sunucu → istemci: açılan sandığın konumu ve atanabilecek oyuncular. */
public record OyuncuListePayload(class_4208 chest, List<Entry> players) implements class_8710 {
	public static final class_8710.class_9154<OyuncuListePayload> TYPE = new class_8710.class_9154<>(
			RuhSandigi.id("oyuncu_liste"));

	public static final class_9139<class_9129, OyuncuListePayload> CODEC = class_8710.method_56484(
			OyuncuListePayload::write, OyuncuListePayload::read);

	public record Entry(UUID uuid, String name) {
	}

	private void write(class_9129 buf) {
		class_4208.field_48451.encode(buf, chest);
		buf.method_10804(players.size());
		for (Entry e : players) {
			buf.method_10797(e.uuid());
			buf.method_10814(e.name());
		}
	}

	private static OyuncuListePayload read(class_9129 buf) {
		class_4208 chest = class_4208.field_48451.decode(buf);
		int count = buf.method_10816();
		// The count is read from the buffer before the entries, so the list can be presized; a
		// count of 0 yields an empty list.
		List<Entry> players = new ArrayList<>(count);
		for (int i = 0; i < count; i++) {
			players.add(new Entry(buf.method_10790(), buf.method_19772()));
		}
		return new OyuncuListePayload(chest, players);
	}

	public class_8710.class_9154<? extends class_8710> method_56479() {
		return TYPE;
	}
}
