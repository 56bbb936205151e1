/*
 * Checks Config, built for a KOTR instance: defaults merged into an edited file, locations and
 * UUID lists saved and reloaded, and what missing keys give.
 */
package me.zalmevia.Utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import me.zalmevia.KingOfTheRealm.KOTR;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.Test;

class ConfigTest {

    private final CraftServer server = new CraftServer();
    private final KOTR kotr = new KOTR();
    private final Path file = Paths.get("plugins/KOTR/config.yml");

    @Test
    void anEditedValueSurvivesTheMergeOfMissingDefaults() throws Exception {
        Files.createDirectories(file.getParent());
        Files.write(file, Arrays.asList("misc:", "  titleStay: 5"));
        // The name lacks .yml, yet the edited 5 is read, so Config adds the extension.
        Config config = new Config("config", kotr);
        assertEquals(5, config.getInt("misc.titleStay"));
        assertEquals(10, config.getInt("realms.Kingdom.tax"));
        // Reading the file itself shows the default tax was written into it, not only held in
        // memory.
        assertEquals(10, YamlConfiguration.loadConfiguration(file.toFile()).getLong("realms.Kingdom.tax"));
    }

    @Test
    void locationsAndUUIDListsReadBackFromTheFile() {
        // Alice joins in world so that Bukkit.getWorld can find a world of that name.
        server.join("Alice", "world");
        Config config = new Config("config.yml", kotr);
        List<UUID> ids = Arrays.asList(UUID.randomUUID(), UUID.randomUUID());
        config.setLocation("spawn", new Location(Bukkit.getWorld("world"), 1.5, 64, -3, 90, 10));
        config.setUUIDlist("ids", ids);
        // Saving then reloading makes the reads below go through the written YAML rather than the
        // values just set.
        config.saveConfig();
        config.reloadConfig();
        Location spawn = config.getLocation("spawn");
        assertEquals("world", spawn.getWorld().getName());
        assertEquals(Arrays.asList(1.5, 64.0, -3.0, 90f, 10f),
                Arrays.asList(spawn.getX(), spawn.getY(), spawn.getZ(), spawn.getYaw(), spawn.getPitch()));
        assertEquals(ids, config.getUUIDlist("ids"));
    }

    @Test
    void missingKeysGiveTheirDefaults() {
        Config config = new Config("config.yml", kotr);
        assertNull(config.getColoured("none"));
        assertFalse(config.getBoolean("none"));
        assertEquals(0, config.getInt("none"));
        assertEquals(0L, config.getLong("none"));
        // getUUID gives no default for a missing key but throws NullPointerException, which Realm
        // avoids by checking getString first.
        assertThrows(NullPointerException.class, () -> config.getUUID("none"));
    }
}
