/*
 * Sends the chest position the client picked and the UUID of the player who should receive
 * ownership. RuhSandigi's receiver rechecks the chest, its owner and the target before acting.
 * read decodes in write's order: position first, then UUID.
 */
package com.obbevio.ruhsandigi;

import java.util.UUID;

import net.minecraft.class_4208;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** İstemci → sunucu: sandığın konumu ve sahipliğin verileceği oyuncu. */
public record OyuncuSecPayload(class_4208 chest, UUID target) implements class_8710 {
	public static final class_8710.class_9154<OyuncuSecPayload> TYPE = new class_8710.class_9154<>(
			RuhSandigi.id("oyuncu_sec"));

	public static final class_9139<class_9129, OyuncuSecPayload> CODEC = class_8710.method_56484(
			OyuncuSecPayload::write, OyuncuSecPayload::read);

	private void write(class_9129 buf) {
		class_4208.field_48451.encode(buf, chest);
		buf.method_10797(target);
	}

	private static OyuncuSecPayload read(class_9129 buf) {
		return new OyuncuSecPayload(class_4208.field_48451.decode(buf), buf.method_10790());
	}

	public class_8710.class_9154<? extends class_8710> method_56479() {
		return TYPE;
	}
}
