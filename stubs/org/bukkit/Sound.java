// Stand-in for the Bukkit API (stubs/): some of Minecraft 1.8's sounds, read by name.
package org.bukkit;

public enum Sound {
    CLICK, LEVEL_UP, NOTE_PLING, ORB_PICKUP, VILLAGER_NO, VILLAGER_YES
}
