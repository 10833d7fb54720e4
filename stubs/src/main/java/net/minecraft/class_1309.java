// Stand-in for Minecraft's LivingEntity; the player's members stand on class_1657.
package net.minecraft;

public abstract class class_1309 {
}
