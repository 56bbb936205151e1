/*
 * Holds one realm read once from its config section; the fields are final, so a config change
 * shows only after RealmHandler.load builds fresh realms.
 */
package me.zalmevia.KingOfTheRealm.realm;

import java.util.List;
import java.util.UUID;

import me.zalmevia.Utils.Config;

import org.bukkit.entity.Player;

/**
 * A realm over some worlds, with a ruler, associates and a tax in whole percent.
 */
public class Realm {

    private final String name;
    private final List<String> worlds;
    private final UUID ruler;
    private final int tax;
    private final List<UUID> associates;

    /**
     * Reads the section "realms.<name>" of KOTR's config. A realm without a ruler has a null ruler.
     */
    public Realm(String name, Config config) {
        String path = "realms." + name;
        this.name = name;
        worlds = config.getStringList(path + ".worlds");
        // getUUID throws NullPointerException on a missing key, as ConfigTest expects, so the
        // ruler's text is checked first and a missing ruler stays null.
        ruler = config.getString(path + ".ruler") == null ? null : config.getUUID(path + ".ruler");
        tax = config.getInt(path + ".tax");
        associates = config.getUUIDlist(path + ".associates");
    }

    public String getName() {
        return name;
    }

    public List<String> getWorlds() {
        return worlds;
    }

    /**
     * Zero or a negative tax counts as none.
     */
    public boolean thereIsTax() {
        return tax > 0;
    }

    /**
     * The ruler and the associates are associated with the realm.
     */
    public boolean isAssociated(Player player) {
        // With a null ruler the equals is false, so only listed associates match.
        return player.getUniqueId().equals(ruler) || associates.contains(player.getUniqueId());
    }

    public int getTax() {
        return tax;
    }

    public UUID getRuler() {
        return ruler;
    }
}
