// Stand-in for Minecraft's RegistryByteBuf, with the PacketByteBuf members the mod calls: bytes read back in the order written.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_9129 {
	/**
	 * Fixed at 65,536 bytes, so larger writes throw; Minecraft's Netty-backed buffer grows.
	 */
	private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);
	private int read;

	private int take(int count) {
		if (read + count > bytes.position()) {
			throw new IndexOutOfBoundsException("Read past the " + bytes.position() + " bytes written");
		}
		read += count;
		return read - count;
	}

	public void method_10804(int value) {
		while ((value & ~0x7F) != 0) {
			bytes.put((byte) (value & 0x7F | 0x80));
			value >>>= 7;
		}
		bytes.put((byte) value);
	}

	public int method_10816() {
		int value = 0;
		byte b;
		for (int shift = 0; ; shift += 7) {
			b = bytes.get(take(1));
			value |= (b & 0x7F) << shift;
			if (b >= 0) return value;
		}
	}

	public void method_10797(UUID id) {
		bytes.putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits());
	}

	public UUID method_10790() { return new UUID(bytes.getLong(take(8)), bytes.getLong(take(8))); }

	public void method_10814(String text) {
		byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
		method_10804(utf8.length);
		bytes.put(utf8);
	}

	public String method_19772() {
		int length = method_10816();
		// No length cap, unlike Minecraft's readString, which limits strings to 32767 characters.
		return new String(bytes.array(), take(length), length, StandardCharsets.UTF_8);
	}

	public void method_10812(class_2960 id) { method_10814(id.toString()); }

	public class_2960 method_10810() {
		String[] parts = method_19772().split(":", 2);
		return class_2960.method_60655(parts[0], parts[1]);
	}
}
