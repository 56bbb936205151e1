// Stand-in for the Minecraft 1.8 server, CraftBukkit v1_8_R3 (stubs/): loads the plug-ins named on the
// command line, then plays console lines to them until end of input.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class CraftServer {

    public final PluginManager pluginManager = new PluginManager();
    public final CraftSender console = new CraftSender("CONSOLE");
    public final Map<UUID, CraftPlayer> players = new LinkedHashMap<>();
    public final Map<String, World> worlds = new HashMap<>();

    /** Makes the plugins folder in the working directory, and becomes the server Bukkit answers for. */
    public CraftServer() {
        new File("plugins").mkdir();
        Bukkit.setServer(this);
    }

    public Plugin load(String className) throws ReflectiveOperationException {
        Plugin plugin = (Plugin) Class.forName(className).getDeclaredConstructor().newInstance();
        pluginManager.enablePlugin(plugin);
        return plugin;
    }

    public CraftPlayer join(String name, String world) {
        CraftPlayer player = new CraftPlayer(name, worlds.computeIfAbsent(world, w -> () -> w));
        players.put(player.getUniqueId(), player);
        System.out.println(name + " joined " + world + " as " + player.getUniqueId());
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /**
     * The player leaves the map before listeners get PlayerQuitEvent, unlike CraftBukkit, which
     * fires the event while the player is still online.
     */
    public void quit(CraftPlayer player) {
        players.remove(player.getUniqueId());
        pluginManager.callEvent(new PlayerQuitEvent(player));
    }

    /** The player gains what is left of the amount once the listeners have had the event. */
    public void exp(CraftPlayer player, int amount) {
        PlayerExpChangeEvent event = new PlayerExpChangeEvent(player, amount);
        pluginManager.callEvent(event);
        player.giveExp(event.getAmount());
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer();
        for (String plugin : args) {
            server.load(plugin);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            try {
                CraftPlayer player = server.players.get(CraftPlayer.offlineUUID(words[1]));
                if (words[0].equals("join")) {
                    server.join(words[1], words[2]);
                } else if (words[0].equals("quit")) {
                    server.quit(player);
                } else if (words[0].equals("perm")) {
                    player.permissions.add(words[2]);
                } else if (words[0].equals("exp")) {
                    server.exp(player, Integer.parseInt(words[2]));
                } else {
                    throw new IllegalArgumentException();
                }
            } catch (RuntimeException e) {
                System.out.println("Not understood: " + e);
            }
        }
    }
}
