/*
 * Tests the tax taken from experience gains against a config.yml written before the plugins load:
 * who pays and gets what, the messages each sees, who is exempt, a realm forced by permission
 * node, and an offline ruler.
 */
package me.zalmevia.KingOfTheRealm.listeners.addons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import me.zalmevia.KingOfTheRealm.KOTR;
import me.zalmevia.KingOfTheRealm.expansions.EXPansion.EXPansion;

import org.bukkit.craftbukkit.v1_8_R3.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EXPListenerTest {

    private final CraftServer server = new CraftServer();
    private final CraftPlayer ruler = server.join("Ruler", "world");
    private final CraftPlayer friend = server.join("Friend", "world");
    private final CraftPlayer visitor = server.join("Visitor", "world");

    /** Kingdom: "world" at 30%, ruled by Ruler, Friend associated. Outpost: "nether" at 50%, no ruler. */
    @BeforeEach
    void start() throws Exception {
        Path config = Paths.get("plugins/KOTR/config.yml");
        Files.createDirectories(config.getParent());
        Files.write(config, Arrays.asList("realms:", "  Kingdom:", "    worlds: [world]", "    tax: 30",
                "    ruler: " + ruler.getUniqueId(), "    associates: [" + friend.getUniqueId() + "]",
                "  Outpost:", "    worlds: [nether]", "    tax: 50"));
        server.load(KOTR.class.getName());
        server.load(EXPansion.class.getName());
    }

    @Test
    void visitorPaysTheRuler() {
        // 30% of 7 is 2.1 and the fraction is dropped, so the ruler gets 2 and the visitor keeps
        // 5.
        server.exp(visitor, 7);
        assertEquals(5, visitor.exp);
        assertEquals(2, ruler.exp);
        assertEquals(Arrays.asList("actionbar: §7You paid §c2 EXP §7in tax to §6Kingdom",
                "chat: §7You paid §c2 EXP §7in tax to §6Kingdom"), visitor.received);
        assertTrue(ruler.received.contains("title: §a+2 EXP §7in tax from §6Visitor"));
        assertTrue(ruler.received.contains("chat: §a+2 EXP §7in tax from §6Visitor"));
    }

    @Test
    void gainsBelowTheThresholdAddUpAndTheTaxResetsThem() {
        server.exp(visitor, 2);
        assertEquals(2, visitor.exp);
        // 30% of 2 drops to 0, so nothing was taken and the gain stays counted; this 2 makes 4,
        // whose 30% gives 1, taken now.
        server.exp(visitor, 2);
        assertEquals(3, visitor.exp);
        assertEquals(1, ruler.exp);
        // Paying tax reset the count, so this 2 is again untaxed: 3 + 2 = 5.
        server.exp(visitor, 2);
        assertEquals(5, visitor.exp);
    }

    @Test
    void theRulerAssociatesAndPlayersOutsideRealmsPayNothing() {
        // Wanderer is in end, which no realm covers.
        CraftPlayer wanderer = server.join("Wanderer", "end");
        for (CraftPlayer player : Arrays.asList(ruler, friend, wanderer)) {
            server.exp(player, 7);
            assertEquals(7, player.exp);
        }
    }

    @Test
    void aForcedRealmWinsOverTheWorldsRealm() {
        visitor.permissions.add("kotr.realm.Outpost");
        // The node puts the visitor in Outpost: 50% of 10 is 5, and Outpost has no ruler, so Ruler
        // gets nothing.
        server.exp(visitor, 10);
        assertEquals(5, visitor.exp);
        assertEquals(0, ruler.exp);
    }

    @Test
    void withTheRulerOfflineTheTaxGoesToNobody() {
        server.quit(ruler);
        server.exp(visitor, 7);
        // The visitor still pays 2, but no one receives the tax or a message.
        assertEquals(5, visitor.exp);
        assertEquals(0, ruler.exp);
        assertTrue(ruler.received.isEmpty());
    }
}
