// Stand-in for Minecraft's BlockView; the world's lookups stand on class_1937.
package net.minecraft;

public interface class_1922 {
}
