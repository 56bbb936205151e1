/*
 * Gives listener subclasses the add-on and KOTR through protected final fields fixed at
 * construction; Listener is Bukkit's marker interface, so nothing here handles events itself.
 */
package me.zalmevia.KingOfTheRealm.listeners.addons;

import me.zalmevia.KingOfTheRealm.KOTR;

import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

/**
 * The base of KOTR's listeners: keeps the add-on and the KOTR instance it is given, either may be null.
 */
public class CustomListener implements Listener {

    protected final Plugin addon;
    protected final KOTR kotr;

    public CustomListener(Plugin addon, KOTR kotr) {
        this.addon = addon;
        this.kotr = kotr;
    }
}
