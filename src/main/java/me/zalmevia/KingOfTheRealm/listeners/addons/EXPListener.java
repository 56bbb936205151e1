/*
 * Taxes experience that players gain inside a realm and hands the deducted amount to the realm's
 * ruler. Each gain is added to the player's counter in EXPansion's expCounter. The realm comes
 * from a forced permission node first, then from the player's own realm. When that realm taxes,
 * the player is not associated with it and the counter has reached its threshold, the counter
 * resets and part of this gain is removed. The payer is then notified, and an online ruler
 * receives the deducted experience and a message.
 */
package me.zalmevia.KingOfTheRealm.listeners.addons;

import me.zalmevia.KingOfTheRealm.KOTR;
import me.zalmevia.KingOfTheRealm.expansions.EXPansion.EXPansion;
import me.zalmevia.KingOfTheRealm.expansions.EXPansion.EXPansionMessageType;
import me.zalmevia.KingOfTheRealm.realm.Realm;
import me.zalmevia.KingOfTheRealm.realm.RealmHandler;
import me.zalmevia.KingOfTheRealm.utils.messages.MessageOptions;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerExpChangeEvent;

public class EXPListener extends CustomListener {

    private EXPansion plugin;

    public EXPListener(EXPansion plugin, KOTR kotr) {
        super(null, kotr);
        this.plugin = plugin;
    }


    @EventHandler
    private void onEXPChange(PlayerExpChangeEvent e) {

        int amount = e.getAmount();

        Player p = e.getPlayer();

        // The counter is updated before the threshold check, so the current gain counts toward
        // reaching it.
        addTo(p, amount);

        Realm realm = RealmHandler.getRealmFromForcedPermissionNode(p);

        if (realm == null) {
            realm = RealmHandler.getRealmFromPlayer(p);
        }

        if (realm != null) {
            if (realm.thereIsTax()) {
                // players associated with the realm pay no tax
                if (!(realm.isAssociated(p))) {

                    int tax = realm.getTax();
                    float taxFloat = tax / 100.0f;

                    // Threshold in accumulated experience before tax is taken; with a tax of 20
                    // the fraction is 0.2 and the threshold is 100 / 20 = 5 points.
                    int required = 100 / tax;

                    int experience = plugin.expCounter.get(p);
                    if (experience >= required) {
                        reset(p);
                        // Only the gain that crosses the threshold is taxed: with a 0.2 fraction
                        // and a gain of 7, round(1.4) = 1 is deducted and the player receives 6.
                        int deduction = Math.round(amount * taxFloat);
                        e.setAmount(amount - deduction);

                        // Bukkit.getPlayer returns null when the ruler is not online, in which
                        // case only the payer is messaged and the deduction goes to no one.
                        OfflinePlayer ruler = Bukkit.getPlayer(realm.getRuler());

                        MessageOptions options = new MessageOptions().target(p).realm(realm).exp(deduction);

                        plugin.sendMessage(EXPansionMessageType.EXPANSION_EXP_PAY_TAX, p, options);

                        if (ruler != null && ruler.isOnline()) {
                            ruler.getPlayer().giveExp(deduction);
                            plugin.sendMessage(EXPansionMessageType.EXPANSION_EXP_RECEIVE_TAX, ruler.getPlayer(), options);
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the gain to the stored total by replacing the map entry for this player.
     */
    private void addTo(Player player, int amount) {
        int newAmount = plugin.expCounter.get(player) + amount;
        plugin.expCounter.remove(player);
        plugin.expCounter.put(player, newAmount);
    }

    /**
     * Sets the player's total back to 0 once tax has been collected.
     */
    private void reset(Player player) {
        plugin.expCounter.remove(player);
        plugin.expCounter.put(player, 0);
    }
}
