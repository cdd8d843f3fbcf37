package me.calmelor.devtools;

import static me.calmelor.devtools.TestServer.last;
import static me.calmelor.devtools.TestServer.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.net.InetAddress;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent.Result;
import org.junit.Test;

public class OnlyProxyTest {

    @Test
    public void onlyAProxyAddressMayLogIn() throws Exception {
        run("join Proxied 127.0.0.1");
        assertNotNull(TestServer.server.getPlayer("Proxied"));
        CraftPlayer outsider = run("join Outsider 203.0.113.7");
        assertEquals("kicked: §cO toto se nepokoušej.", last(outsider));
        assertNull(TestServer.server.getPlayer("Outsider"));
    }

    @Test
    public void earlierRefusalsKeepTheirOwnMessages() throws Exception {
        assertEquals("§cServer je aktuálně v rekonstrukci.", login(Result.KICK_WHITELIST, "You are not whitelisted"));
        assertEquals("Banned: griefing", login(Result.KICK_BANNED, "Banned: griefing"));
        assertEquals("§cServer je plný.", login(Result.KICK_FULL, "The server is full!"));
        assertEquals("Refused by another plugin", login(Result.KICK_OTHER, "Refused by another plugin"));
    }

    /**
     * Builds the login event by hand with a preset result and message, so the guard sees a refusal
     * made earlier. The address is loopback, so the address check on its own would let the login
     * through.
     */
    private String login(Result preset, String message) throws Exception {
        CraftServer server = TestServer.start();
        InetAddress proxy = InetAddress.getLoopbackAddress();
        CraftPlayer player = new CraftPlayer("Refused", proxy, new Location(server.getWorld(), 0, 64, 0), System.out);
        PlayerLoginEvent login = new PlayerLoginEvent(player, "localhost", proxy, preset, message, proxy);
        server.getPluginManager().callEvent(login);
        // The result must stay as preset; only the kick message may differ.
        assertEquals(preset, login.getResult());
        return login.getKickMessage();
    }
}
