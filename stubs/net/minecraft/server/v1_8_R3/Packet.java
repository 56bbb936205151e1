// Stand-in for Minecraft 1.8's NMS (stubs/): something the server sends a player; its text is what the
// player sees.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
