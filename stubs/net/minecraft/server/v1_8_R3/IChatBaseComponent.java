// Stand-in for Minecraft 1.8's NMS (stubs/): text shown to a player.
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {

    String getText();
}
