/*
 * Checks the status that ServerStatus publishes to Redis as JSON under a key with a short expiry.
 * One listener, registered once under this plugin, answers either the status event or the server
 * list ping, depending on which static motd is set. Without a status motd, the ping listeners
 * shape the motd and max players. When a status motd is set, the status event supplies every
 * field.
 */
package me.calmelor.devtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import me.calmelor.devtools.serverstatus.ServerStatusUpdateEvent;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class ServerStatusTest {

    /**
     * volatile because the status event is fired off the main thread while the tests set these
     * values.
     */
    static volatile String statusMotd;
    static volatile String pingMotd;

    public static class OtherPlugin implements Listener {

        @EventHandler
        public void onStatus(ServerStatusUpdateEvent e) {
            if (statusMotd != null) {
                e.setMotd(statusMotd);
                e.setMap("Mapa");
                e.setPlayers(7);
                e.info[1] = "druhé";
            }
        }

        @EventHandler
        public void onPing(ServerListPingEvent e) {
            if (pingMotd != null) {
                e.setMotd(pingMotd);
                e.setMaxPlayers(50);
            }
        }
    }

    @BeforeClass
    public static void register() throws Exception {
        TestServer.start().getPluginManager().registerEvents(new OtherPlugin(), DevToolsMain.getInstance());
    }

    @After
    public void reset() {
        // Cleared after each test, so the shared listener stays silent in the next one unless set
        // again.
        statusMotd = null;
        pingMotd = null;
    }

    private static JSONObject status() throws Exception {
        CraftServer server = TestServer.start();
        // 20 ticks are one second, enough for at least one publish.
        server.tick(20);
        // The key expires within two seconds, so a status that stops being refreshed soon lapses.
        assertTrue(TestServer.redis.ttl("devtools-test") > 0 && TestServer.redis.ttl("devtools-test") <= 2);
        return new JSONObject(TestServer.redis.get("devtools-test"));
    }

    @Test
    public void withoutAStatusMotdThePingListenersShapeTheStatus() throws Exception {
        pingMotd = "§aLobby";
        JSONObject status = status();
        assertEquals("§aLobby", status.getString("motd"));
        assertEquals(50, status.getInt("maxplayers"));
        assertEquals(TestServer.server.getOnlinePlayers().size(), status.getInt("players"));
        assertFalse(status.has("map"));
    }

    @Test
    public void aStatusListenerThatSetsAMotdSuppliesTheWholeStatus() throws Exception {
        statusMotd = "Hra běží";
        pingMotd = "§aLobby";
        JSONObject status = status();
        assertEquals("Hra běží", status.getString("motd"));
        assertEquals(7, status.getInt("players"));
        // Worked: max players is the server's own 100, not the 50 set in the ping listener,
        // because the ping does not feed the status once a motd is set.
        assertEquals(100, status.getInt("maxplayers"));
        assertEquals("Mapa", status.getString("map"));
        // info[1] is published as info2; the unset info[0] and type leave their keys out.
        assertEquals("druhé", status.getString("info2"));
        assertFalse(status.has("info") || status.has("type"));
    }
}
