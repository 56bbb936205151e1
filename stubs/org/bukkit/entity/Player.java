// Stand-in for the Bukkit API (stubs/).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Unlike Bukkit's Player, this stub does not extend HumanEntity.
 */
public interface Player extends CommandSender, OfflinePlayer {

    UUID getUniqueId();

    World getWorld();

    boolean hasPermission(String node);

    void giveExp(int amount);
}
