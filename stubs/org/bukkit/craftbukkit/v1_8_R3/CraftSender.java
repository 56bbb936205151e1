// Stand-in for the Minecraft server (stubs/): a sender, the console or a player, that prints and keeps
// what it receives.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

public class CraftSender implements CommandSender {

    private final String name;

    /** What this sender has received, as "<channel>: <text>". */
    public final List<String> received = new ArrayList<>();

    public CraftSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        receive("chat: " + message);
    }

    public void receive(String line) {
        received.add(line);
        System.out.println("[" + name + "] " + line);
    }
}
