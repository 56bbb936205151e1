/*
 * On enable, copies misc.titleStay from config.yml into the one static Options object and has
 * RealmHandler rebuild its realms from the same file; other classes read the options through the
 * static getter, never through a KOTR instance.
 */
package me.zalmevia.KingOfTheRealm;

import me.zalmevia.KingOfTheRealm.realm.RealmHandler;
import me.zalmevia.Utils.Config;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The realms plugin. When it enables, it reads its options and its realms from config.yml.
 */
public class KOTR extends JavaPlugin {

    private static final Options options = new Options();

    public static Options getOptions() {
        return options;
    }

    @Override
    public void onEnable() {
        Config config = new Config("config.yml", this);
        options.misc.titleStay = config.getInt("misc.titleStay");
        RealmHandler.load(config);
    }

    public static class Options {
        public final Misc misc = new Misc();
    }

    public static class Misc {
        /** How long a title stays on screen, in ticks. */
        public int titleStay;
    }
}
