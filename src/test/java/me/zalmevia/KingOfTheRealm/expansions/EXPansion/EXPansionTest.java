/*
 * Tests the EXPansion add-on on a CraftServer test server: start-up state, the experience counter
 * across join, gains and quit, and how sendMessage and broadcastMessage pick channels from the
 * flags in messages.yml. Each recipient's deliveries are read back as lines of the form "channel:
 * text".
 */
package me.zalmevia.KingOfTheRealm.expansions.EXPansion;

import static me.zalmevia.KingOfTheRealm.expansions.EXPansion.EXPansionMessageType.EXPANSION_EXP_PAY_TAX;
import static me.zalmevia.KingOfTheRealm.expansions.EXPansion.EXPansionMessageType.EXPANSION_EXP_RECEIVE_TAX;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import me.zalmevia.KingOfTheRealm.KOTR;
import me.zalmevia.KingOfTheRealm.realm.RealmHandler;
import me.zalmevia.KingOfTheRealm.utils.messages.MessageOptions;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.CraftSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EXPansionTest {

    private static final String PAID = "§7You paid §c0 EXP §7in tax to §6";
    private static final String RECEIVED = "§a+3 EXP §7in tax from §6Bob";

    private CraftServer server;
    private CraftPlayer alice;
    private EXPansion expansion;

    /** As the start does, with Alice online before the plug-ins and the bundled defaults. */
    @BeforeEach
    void start() throws Exception {
        // Deleting both files makes each test start from the bundled defaults, not from values an
        // earlier test wrote.
        Files.deleteIfExists(Paths.get("plugins/KOTR/config.yml"));
        Files.deleteIfExists(Paths.get("plugins/EXPansion/messages.yml"));
        server = new CraftServer();
        alice = server.join("Alice", "world");
        // KOTR loads first so RealmHandler holds the default realms, among them Kingdom over
        // world, before EXPansion starts.
        server.load(KOTR.class.getName());
        expansion = (EXPansion) server.load(EXPansion.class.getName());
    }

    @Test
    void startSeedsOnlinePlayersAndWritesMessages() {
        // Zero rather than absent: start-up gave Alice a counter although she joined before the
        // plugin.
        assertEquals(0, expansion.expCounter.get(alice));
        YamlConfiguration written = YamlConfiguration.loadConfiguration(new File("plugins/EXPansion/messages.yml"));
        // The written defaults switch the title on for this type, which the next test relies on.
        assertTrue(written.getBoolean("EXPANSION_EXP_RECEIVE_TAX.title"));
    }

    @Test
    void counterStartsOnJoinAddsEveryGainAndEndsOnQuit() {
        CraftPlayer bob = server.join("Bob", "end");
        server.exp(bob, 4);
        server.exp(bob, 5);
        assertEquals(9, expansion.expCounter.get(bob));
        server.quit(bob);
        assertFalse(expansion.expCounter.containsKey(bob));
    }

    @Test
    void sendMessageFillsPlaceholdersOnTheFlaggedChannels() {
        CraftPlayer bob = server.join("Bob", "world");
        // Bob is in world, so the lookup gives Kingdom for %realm%, Bob fills %target% and exp 3
        // gives +3 EXP.
        MessageOptions options = new MessageOptions().target(bob).realm(RealmHandler.getRealmFromPlayer(bob)).exp(3);
        expansion.sendMessage(EXPANSION_EXP_RECEIVE_TAX, alice, options);
        // The title sends its times first, 10/60/20, then title and subtitle; chat comes last.
        assertEquals(Arrays.asList("times: 10/60/20", "title: " + RECEIVED, "subtitle: §7Tax in §6Kingdom",
                "chat: " + RECEIVED), alice.received);

        alice.received.clear();
        // A null flag removes the key, and a missing flag reads false, so only chat remains.
        expansion.messages.set("EXPANSION_EXP_RECEIVE_TAX.title", null);
        expansion.sendMessage(EXPANSION_EXP_RECEIVE_TAX, alice, options);
        assertEquals(Arrays.asList("chat: " + RECEIVED), alice.received);

        // A player's own realm fills the options; the console gets empty ones, and chat alone.
        expansion.sendMessage(EXPANSION_EXP_PAY_TAX, bob);
        // No exp was set, so the amount reads 0; this type's flags give action bar and chat.
        assertEquals(Arrays.asList("actionbar: " + PAID + "Kingdom", "chat: " + PAID + "Kingdom"), bob.received);
        expansion.sendMessage(EXPANSION_EXP_PAY_TAX, server.console);
        assertEquals(Arrays.asList("chat: " + PAID + "%realm%"), server.console.received);
    }

    @Test
    void groupAndBroadcastReachEveryRecipientByTheFlags() {
        CraftPlayer bob = server.join("Bob", "world");
        CraftSender console = server.console;
        // The given empty options serve every recipient, so even Bob's %realm% stays unfilled.
        expansion.sendMessage(EXPANSION_EXP_PAY_TAX, Arrays.asList(bob, console), new MessageOptions());
        assertEquals(Arrays.asList("actionbar: " + PAID + "%realm%", "chat: " + PAID + "%realm%"), bob.received);
        assertEquals(Arrays.asList("chat: " + PAID + "%realm%"), console.received);

        alice.received.clear();
        console.received.clear();
        // With chat off, Alice gets the action bar alone, yet the console still receives chat.
        expansion.messages.set("EXPANSION_EXP_PAY_TAX.chat", false);
        expansion.broadcastMessage(EXPANSION_EXP_PAY_TAX);
        assertEquals(Arrays.asList("actionbar: " + PAID + "%realm%"), alice.received);
        assertEquals(Arrays.asList("chat: " + PAID + "%realm%"), console.received);
    }
}
