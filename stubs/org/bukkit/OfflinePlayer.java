// Stand-in for the Bukkit API (stubs/).
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer {

    boolean isOnline();

    /** The online player, or null. */
    Player getPlayer();
}
