// Stand-in for the Bukkit API (stubs/): static calls handed to the stand-in server.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static CraftServer server;

    /**
     * Unlike Bukkit, which throws UnsupportedOperationException once a server is set, this
     * replaces the server on each call.
     */
    public static void setServer(CraftServer server) {
        Bukkit.server = server;
    }

    public static CraftServer getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }

    /** Online players only: null for an offline or unknown UUID. */
    public static Player getPlayer(UUID id) {
        return server.players.get(id);
    }

    public static World getWorld(String name) {
        return server.worlds.get(name);
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.players.values();
    }

    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }
}
