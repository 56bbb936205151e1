package me.zalmevia.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

//
//  Config.java
//
//  Description:
//  Config class to manage custom config files
//

public class Config {
    private final String FILENAME;
    private final Plugin PLUGIN;
    private final File FOLDER;

    private FileConfiguration config;
    private File configFile;

    /* The class constructor. Sets both the filename and owner instance. */
    public Config(String filename, Plugin inst) {
        // "messages" and "messages.yml" name the same file.
        if (!filename.endsWith(".yml")) {
            filename += ".yml";
        }
        FILENAME = filename;
        PLUGIN = inst;
        FOLDER = PLUGIN.getDataFolder();
        config = null;
        configFile = null;
        // getConfig() inside copyFromResources finds config null and loads the file first. Missing
        // defaults are then merged in and saved, and reloadConfig rereads the result from disk.
        copyFromResources();
        reloadConfig();
    }

    /* Get a FileConfiguration object for the filename. */
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /* This method is executed when the instance initializes. It copies
     * any missing config values from the bundled resource into the
     * current file. */
    private void copyFromResources() {
        try {
            YamlConfiguration cf = YamlConfiguration.loadConfiguration(
                    PLUGIN.getResource(FILENAME));
            // Deep key walk. Values already set are never overwritten, so user edits survive.
            for (String path : cf.getKeys(true)) {
                if (!getConfig().isSet(path)) {
                    getConfig().set(path, cf.get(path));
                }
            }
        } catch (Exception e) {
        }
        // Runs even when the bundled resource is absent or unreadable, because that failure is
        // swallowed above.
        saveConfig();
    }

    /*
     * This method is used to reload a config. It is called automatically by
     * getConfig() when no config is loaded. */
    public void reloadConfig() {
        // Clearing first makes the getConfig() calls below reload recursively. By then the new
        // empty file exists, so the inner call loads it and the defaults are set on that instance.
        config = null;
        configFile = null;

        // Folder should exist, but if not, creates folder.
        if (!FOLDER.exists()) {
            try {
                if (FOLDER.mkdir()) {
                    PLUGIN.getLogger().log(Level.INFO, "Folder "
                            + FOLDER.getName() + " created.");
                } else {
                    PLUGIN.getLogger().log(Level.WARNING,
                            "Unable to create folder " + FOLDER.getName() + ".");
                }
            } catch (Exception e) {
            }
        }

        configFile = new File(FOLDER, FILENAME);

        // config should exist, but if not, creates new config file.
        if (!configFile.exists()) {
            try {
                configFile.createNewFile();
                try { // this code copies the resource from the jar (included)
                    YamlConfiguration cf = YamlConfiguration.loadConfiguration(
                            PLUGIN.getResource(FILENAME));
                    for (String path : cf.getKeys(true)) {
                        if (!getConfig().isSet(path)) {
                            getConfig().set(path, cf.get(path));
                        }
                    }
                    saveConfig();
                } catch (Exception e) {
                }
            } catch (IOException e) {
            }
        }
        // After this, the in-memory state always matches the file on disk.
        config = YamlConfiguration.loadConfiguration(configFile);
    }

    /* This method saves the config file. */
    public void saveConfig() {
        // Does nothing until a config has been loaded.
        if (config == null || configFile == null) {
            return;
        }
        try {
            getConfig().save(configFile);
        } catch (IOException ex) {
            PLUGIN.getLogger().log(Level.WARNING, "Could not save config to "
                    + configFile.getName(), ex);
        }
    }

    /* Sets the config of path to the object (boolean, int, list, String, etc.) */
    public void set(String path, Object o) {
        // Changes stay in memory until saveConfig() is called.
        getConfig().set(path, o);
    }

    /* Sets the config of path to the location objects serial, which lists
     * the world, x, y, z, yaw and pitch categories. */
    public void setLocation(String path, Location l) {
        // A null location removes the whole section.
        if (l == null) {
            getConfig().set(path, null);
        } else {
            // The world is stored by name and resolved again with Bukkit.getWorld in getLocation.
            getConfig().set(path + ".w", l.getWorld().getName());
            getConfig().set(path + ".x", l.getX());
            getConfig().set(path + ".y", l.getY());
            getConfig().set(path + ".z", l.getZ());
            getConfig().set(path + ".yaw", l.getYaw());
            getConfig().set(path + ".pitch", l.getPitch());
        }
    }

    /* Uses the attributes stored at path to generate a Location object. */
    public Location getLocation(String path) {
        try {
            // A name that matches no loaded world gives a Location with a null world, not a null
            // result.
            return new Location(Bukkit.getWorld(getConfig().getString(path + ".w")),
                    getConfig().getDouble(path + ".x"),
                    getConfig().getDouble(path + ".y"),
                    getConfig().getDouble(path + ".z"),
                    Float.parseFloat(getConfig().getDouble(path + ".yaw")
                            + ""), Float.parseFloat(getConfig().getDouble(path + ".pitch")
                            + ""));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /* Replaces color character (&) with symbol (§) so that color formatting
     * can be stored in config files. */
    public String getColoured(String path) {
        String raw = getString(path);
        // A missing key returns null, not an empty string.
        if (raw == null || path == null) {
            return null;
        }
        return ChatColor.translateAlternateColorCodes('&', raw);
    }

    /* Wrapper method of getColoured(path). */
    public String getMessage(String path) {
        return getColoured(path);
    }

    /* Converts from format used to store UUIDs in config to the UUID object */
    public UUID getUUID(String path) {
        // A missing or malformed value throws instead of returning null.
        return UUID.fromString(getConfig().getString(path));
    }

    /* Gets a list of UUIDs */
    public List<UUID> getUUIDlist(String path) {
        List<UUID> UUIDs = new ArrayList<>();
        for (String uuid : getConfig().getStringList(path)) {
            UUIDs.add(UUID.fromString(uuid));
        }
        return UUIDs;
    }

    /* Sets the config value associated with path to the uuid */
    public void setUUID(String path, UUID uuid) {
        if (uuid == null) {
            getConfig().set(path, null);
        } else {
            getConfig().set(path, uuid.toString());
        }
    }

    /* Sets the config value of path to the list of UUIDs as strings */
    public void setUUIDlist(String path, List<UUID> UUIDs) {
        // A null list leaves the stored value untouched, unlike setUUID(null), which removes the
        // key.
        if (UUIDs == null) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (UUID uuid : UUIDs) {
            list.add(uuid.toString());
        }

        getConfig().set(path, list);
    }

    /* The following methods are used to get data from the config. */
    public boolean getBoolean(String path) {
        if (path == null) {
            return false;
        }
        // A missing key reads as false, which is what switches off any message channel that has no
        // flag.
        return getConfig().isSet(path) ? getConfig().getBoolean(path) : false;
    }

    public float getFloat(String path) {
        // Numbers are parsed from their string form, so quoted and unquoted values both work. A
        // missing key gives 0, and non-numeric text throws NumberFormatException.
        return getConfig().isSet(path) ? Float.valueOf(getConfig().getString(path)) : 0f;
    }

    public double getDouble(String path) {
        return getConfig().isSet(path) ? Double.valueOf(getConfig().getString(path)) : 0.0;
    }

    public short getShort(String path) {
        return getConfig().isSet(path) ? Short.valueOf(getConfig().getString(path)) : (short) 0;
    }

    public int getInt(String path) {
        if (path == null) {
            return 0;
        }
        return getConfig().isSet(path) ? Integer.valueOf(getConfig().getString(path)) : 0;
    }

    public String getString(String path) {
        return getConfig().isSet(path) ? getConfig().getString(path) : null;
    }

    public Sound getSound(String path) {
        return getConfig().isSet(path) ? Sound.valueOf(getConfig().getString(path)) : null;
    }

    public List<String> getStringList(String path) {
        return getConfig().getStringList(path);
    }

    public List<Integer> getIntegerList(String path) {
        return getConfig().getIntegerList(path);
    }

    /**
     * Uses Bukkit's default of 0 for a missing key, without an isSet check.
     */
    public Long getLong(String path) {
        return getConfig().getLong(path);
    }

    public ChatColor getChatColor(String path) {
        // An unknown or missing colour name throws.
        return ChatColor.valueOf(getConfig().getString(path));
    }

    public List<Sound> getSoundList(String path) {
        List<Sound> sounds = new ArrayList<>();
        for (String sound : getConfig().getStringList(path)) {
            try {
                sounds.add(Sound.valueOf(sound));
            } catch (IllegalArgumentException e) {
                Bukkit.getLogger().warning("[KOTR] Unknown sound - \""+sound+"\"");
            }
        }
        return sounds;
    }
}
