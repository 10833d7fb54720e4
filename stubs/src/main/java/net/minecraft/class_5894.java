// Stand-in for Minecraft's OverlayMessageS2CPacket: the action-bar message.
package net.minecraft;

public record class_5894(class_2561 text) {
}
