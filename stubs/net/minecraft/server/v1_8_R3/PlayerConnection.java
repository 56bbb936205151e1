// Stand-in for Minecraft 1.8's NMS (stubs/): hands each packet's text to the player, who prints and keeps it.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.CraftPlayer;

public class PlayerConnection {

    private final CraftPlayer player;

    public PlayerConnection(CraftPlayer player) {
        this.player = player;
    }

    public void sendPacket(Packet packet) {
        // Passes text to the player, sending nothing.
        player.receive(packet.toString());
    }
}
