/*
 * Runs as a plugin that taxes experience for the KOTR plugin and delivers configurable messages.
 * On enable it looks up the KOTR plugin, then registers itself and an EXPListener, which share the
 * public expCounter map. That map holds a per-player running total, seeded for players already
 * online and kept in step by the join and quit handlers. The sendMessage and broadcastMessage
 * overloads read messages.yml keys built from the message type's name plus ".text", ".subtext",
 * ".actionbar", ".title" or ".chat". They route the text to the action bar, the title, chat, or
 * any combination of these.
 */
package me.zalmevia.KingOfTheRealm.expansions.EXPansion;

import java.util.Collection;
import java.util.HashMap;

import me.zalmevia.KingOfTheRealm.KOTR;
import me.zalmevia.KingOfTheRealm.listeners.addons.EXPListener;
import me.zalmevia.KingOfTheRealm.realm.RealmHandler;
import me.zalmevia.KingOfTheRealm.utils.messages.MessageOptions;
import me.zalmevia.KingOfTheRealm.utils.messages.MessagePlaceholders;
import me.zalmevia.KingOfTheRealm.utils.messages.MessageType;
import me.zalmevia.Utils.ActionBar;
import me.zalmevia.Utils.Config;
import me.zalmevia.Utils.Title;
import me.zalmevia.Utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class EXPansion extends JavaPlugin implements Listener {

    /**
     * Set only when a plugin named KOTR is enabled at onEnable time, otherwise left null and
     * passed to EXPListener as is.
     */
    KOTR kotr;

    /**
     * Built during field initialisation; the Config constructor fills any keys missing from the
     * data-folder messages.yml with the bundled resource's values and then loads it.
     */
    Config messages = new Config("messages.yml", this);

    /**
     * Experience gained since the player last paid tax, keyed by Player; EXPListener adds to it
     * and resets it, and entries exist only from join (or enable) until quit.
     */
    public HashMap<Player, Integer> expCounter = new HashMap<>();

    private ActionBar actionBar;
    private Title title;

    /**
     * Creating the ActionBar here resolves its reflected server classes once, so each later send
     * reuses them.
     */
    public EXPansion () {
        this.actionBar = new ActionBar();
        this.title = new Title();

    }

    @Override
    public void onEnable() {

        if (Bukkit.getPluginManager().isPluginEnabled("KOTR")) {
            kotr = (KOTR) Bukkit.getPluginManager().getPlugin("KOTR");
        }

        Bukkit.getPluginManager().registerEvents(this, this);
        Bukkit.getPluginManager().registerEvents(new EXPListener(this, kotr), this);
        // Players already online when the plugin enables (for example after a reload) never fire a
        // join event, so they are seeded with 0 here.
        Utils.getOnlinePlayers().forEach(p -> expCounter.put(p, 0));
    }

    @Override
    public void onDisable() {

    }

    @EventHandler
    private void onJoin(PlayerJoinEvent e) {
        expCounter.put(e.getPlayer(), 0);
    }

    @EventHandler
    private void onQuit(PlayerQuitEvent e) {
        // Removing on quit keeps the map from holding Player objects of players who have left.
        expCounter.remove(e.getPlayer());
    }


    /**
     * A Player recipient gets options carrying its realm and itself as target, so placeholders can
     * resolve; any other sender, such as the console, gets empty options.
     */
    public void sendMessage (EXPansionMessageType type, CommandSender recipient) {

        MessageOptions options = new MessageOptions();

        if (recipient instanceof Player) {
            Player player = (Player) recipient;
            options = options.realm(RealmHandler.getRealmFromPlayer(player)).target(player);
        }

        sendMessage(type, recipient, options);
    }

    /**
     * Placeholders are resolved against this recipient; the subtext is only read and parsed when
     * the title flag is on, and the chat flag applies to any sender, not only players.
     */
    public void sendMessage(EXPansionMessageType type, CommandSender recipient, MessageOptions messageOptions) {

        String message = messages.getMessage(type.toString() + ".text");

        message = MessagePlaceholders.parseSpecialMessage(message, recipient, messageOptions);

        if (recipient instanceof Player) {
            Player player = (Player) recipient;

            if (messages.getBoolean(type.toString() + ".actionbar")) {
                actionBar.send(player, message);
            }

            if (messages.getBoolean(type.toString() + ".title")) {

                String subtext = messages.getMessage(type.toString() + ".subtext");

                subtext = MessagePlaceholders.parseSpecialMessage(subtext, recipient, messageOptions);

                title.send(player, message, subtext, KOTR.getOptions().misc.titleStay, true);
            }
        }

        if (messages.getBoolean(type.toString() + ".chat")) {
            recipient.sendMessage(message);
        }
    }

    /**
     * Text and subtext are read once, but placeholders are parsed separately for each recipient,
     * so each one can see its own values; the flags are looked up again per recipient.
     */
    public void sendMessage(MessageType type, Collection<? extends CommandSender> recipients, MessageOptions messageOptions) {

        String message = messages.getMessage(type.toString() + ".text");
        String subtext = messages.getMessage(type.toString() + ".subtext");

        int stayTime = KOTR.getOptions().misc.titleStay;

        for (CommandSender recipient : recipients) {

            String tempMsg = MessagePlaceholders.parseSpecialMessage(message, recipient, messageOptions);

            if (recipient instanceof Player) {
                Player player = (Player) recipient;
                if (messages.getBoolean(type.toString() + ".actionbar")) {
                    actionBar.send(player, tempMsg);
                }
                if (messages.getBoolean(type.toString() + ".title")) {
                    String tempSub = MessagePlaceholders.parseSpecialMessage(subtext, recipient, messageOptions);
                    title.send(player, tempMsg, tempSub, stayTime, true);
                }
            }

            if (messages.getBoolean(type.toString() + ".chat")) {
                recipient.sendMessage(tempMsg);
            }
        }
    }

    /**
     * Broadcasts with empty options, so only placeholders that need no target or realm can
     * resolve.
     */
    public void broadcastMessage(MessageType type) {
        broadcastMessage(type, new MessageOptions());
    }

    public void broadcastMessage(MessageType type, MessageOptions messageOptions) {

        String message = messages.getMessage(type.toString() + ".text");

        // Placeholders are resolved once against the console sender, so every online player
        // receives identical text.
        message = MessagePlaceholders.parseSpecialMessage(message, Bukkit.getConsoleSender(), messageOptions);

        String subtext = messages.getMessage(type.toString() + ".subtext");

        subtext = MessagePlaceholders.parseSpecialMessage(subtext, Bukkit.getConsoleSender(), messageOptions);

        int stayTime = KOTR.getOptions().misc.titleStay;

        boolean actionbarEnabled = messages.getBoolean(type.toString() + ".actionbar");
        boolean titleEnabled = messages.getBoolean(type.toString() + ".title");
        boolean chatEnabled = messages.getBoolean(type.toString() + ".chat");

        for (Player player : Utils.getOnlinePlayers()) {

            if (actionbarEnabled) {
                actionBar.send(player, message);
            }

            if (chatEnabled) {
                player.sendMessage(message);
            }

            if (titleEnabled) {
                title.send(player, message, subtext, stayTime, true);
            }
        }

        // The console always gets the text in chat, whatever the chat flag says.
        Bukkit.getConsoleSender().sendMessage(message);
    }
}
