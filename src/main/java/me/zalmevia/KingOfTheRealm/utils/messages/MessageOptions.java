/*
 * MessagePlaceholders reads these package-private fields directly; unset options keep Java's
 * defaults: a null realm or target leaves its placeholder as typed, and exp prints 0.
 */
package me.zalmevia.KingOfTheRealm.utils.messages;

import me.zalmevia.KingOfTheRealm.realm.Realm;

import org.bukkit.entity.Player;

/**
 * What MessagePlaceholders fills a message from. Each call sets one option and returns these options.
 */
public class MessageOptions {

    Realm realm;
    Player target;
    int exp;

    public MessageOptions realm(Realm realm) {
        this.realm = realm;
        return this;
    }

    public MessageOptions target(Player target) {
        this.target = target;
        return this;
    }

    public MessageOptions exp(int exp) {
        this.exp = exp;
        return this;
    }
}
