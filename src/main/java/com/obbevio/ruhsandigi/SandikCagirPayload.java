/*
 * Carries one int index from client to server. RuhSandigi passes it to SummonRitual.chestAt and
 * stores the resolved chest on the held beacon stack.
 */
package com.obbevio.ruhsandigi;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** İstemci → sunucu: fenerle seçilen sandığın sıra numarası. */
public record SandikCagirPayload(int index) implements class_8710 {
	public static final class_8710.class_9154<SandikCagirPayload> TYPE = new class_8710.class_9154<>(
			RuhSandigi.id("sandik_cagir"));

	public static final class_9139<class_9129, SandikCagirPayload> CODEC = class_9139.method_56434(
			class_9135.field_48550, SandikCagirPayload::index, SandikCagirPayload::new);

	public class_8710.class_9154<? extends class_8710> method_56479() {
		return TYPE;
	}
}
