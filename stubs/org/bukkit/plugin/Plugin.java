// Stand-in for the Bukkit API (stubs/).
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;

public interface Plugin {

    String getName();

    File getDataFolder();

    Logger getLogger();

    /** A file bundled with the plug-in, or null. */
    InputStream getResource(String filename);

    void onEnable();
}
