/*
 * Keeps one static list of realms that load refills and both lookups scan in order, so when realms
 * share a world or a player holds several nodes, the realm loaded first wins.
 */
package me.zalmevia.KingOfTheRealm.realm;

import java.util.ArrayList;
import java.util.List;

import me.zalmevia.Utils.Config;

import org.bukkit.entity.Player;

/**
 * The realms KOTR loaded, and which of them holds a player.
 */
public class RealmHandler {

    private static final List<Realm> realms = new ArrayList<>();

    /**
     * Replaces the realms with one for each section under "realms" in the config.
     */
    public static void load(Config config) {
        // Clearing first keeps a repeated load from duplicating realms.
        realms.clear();
        // getKeys(true) yields every nested path; the pattern keeps only direct children of
        // realms, such as realms.Kingdom, and drops realms itself and realms.Kingdom.tax.
        for (String path : config.getConfig().getKeys(true)) {
            if (path.matches("realms\\.[^.]+")) {
                realms.add(new Realm(path.substring("realms.".length()), config));
            }
        }
    }

    /**
     * The realm that covers the player's world, or null.
     */
    public static Realm getRealmFromPlayer(Player player) {
        for (Realm realm : realms) {
            if (realm.getWorlds().contains(player.getWorld().getName())) {
                return realm;
            }
        }
        return null;
    }

    /**
     * The realm whose node "kotr.realm.<name>" the player has, or null.
     */
    public static Realm getRealmFromForcedPermissionNode(Player player) {
        for (Realm realm : realms) {
            if (player.hasPermission("kotr.realm." + realm.getName())) {
                return realm;
            }
        }
        return null;
    }
}
