// Stand-in for the Bukkit API (stubs/): a plug-in named after its class, with its folder plugins/<name>.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    /**
     * Named after its class here; in Bukkit the name comes from plugin.yml.
     */
    public String getName() {
        return getClass().getSimpleName();
    }

    public File getDataFolder() {
        return new File("plugins", getName());
    }

    public Logger getLogger() {
        return Logger.getLogger(getName());
    }

    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    public void onDisable() {
    }
}
