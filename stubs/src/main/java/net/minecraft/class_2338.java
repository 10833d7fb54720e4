// Stand-in for Minecraft's BlockPos.
package net.minecraft;

public class class_2338 {
	int x, y, z;

	public class_2338(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int method_10263() { return x; }
	public int method_10264() { return y; }
	public int method_10260() { return z; }
	public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
	public class_2338 method_10084() { return method_10069(0, 1, 0); }
	public class_2338 method_10074() { return method_10069(0, -1, 0); }
	public class_2338 method_10062() { return this; }
	public class_2339 method_25503() { return new class_2339(x, y, z); }

	public double method_10262(class_2338 other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	@Override
	public boolean equals(Object o) { return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z; }

	@Override
	public int hashCode() { return (y * 31 + z) * 31 + x; }

	/**
	 * Prints "x, y, z", the form of Minecraft's toShortString; Minecraft's own BlockPos toString
	 * names each coordinate instead.
	 */
	@Override
	public String toString() { return x + ", " + y + ", " + z; }

	public static class class_2339 extends class_2338 {
		public class_2339() { this(0, 0, 0); }
		public class_2339(int x, int y, int z) { super(x, y, z); }

		public class_2339 method_10103(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
			return this;
		}

		public class_2339 method_10098(class_2350 d) { return method_10103(x + d.x, y + d.y, z + d.z); }

		@Override
		public class_2338 method_10062() { return new class_2338(x, y, z); }
	}
}
