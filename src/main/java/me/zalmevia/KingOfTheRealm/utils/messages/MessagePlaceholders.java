/*
 * Fills a message template for one recipient by plain string replacement, with options supplied by
 * the caller.
 */
package me.zalmevia.KingOfTheRealm.utils.messages;

import org.bukkit.command.CommandSender;

public class MessagePlaceholders {

    /**
     * Fills %player% with the recipient's name and %exp% with the options' experience, and %target%
     * and %realm% where the options set them. A null text stays null.
     */
    public static String parseSpecialMessage(String text, CommandSender recipient, MessageOptions options) {
        if (text == null) {
            return null;
        }
        // These two are always replaced, so the recipient must not be null and empty options print
        // 0 for %exp%.
        text = text.replace("%player%", recipient.getName()).replace("%exp%", String.valueOf(options.exp));
        if (options.target != null) {
            text = text.replace("%target%", options.target.getName());
        }
        if (options.realm != null) {
            text = text.replace("%realm%", options.realm.getName());
        }
        return text;
    }
}
