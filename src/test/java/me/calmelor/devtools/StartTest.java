/*
 * Starts the shared test server, joins one player and runs twenty ticks, then checks that enabling
 * DevTools wrote its config.yml, gave the player level and rewards entries, and stored a Redis
 * key.
 */
package me.calmelor.devtools;

import static me.calmelor.devtools.TestServer.run;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import me.calmelor.devtools.api.utils.RewardsAPI;
import me.calmelor.devtools.level.LevelManager;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.Test;

public class StartTest {

    @Test
    public void enablingConnectsAndSetsEveryPartGoing() throws Exception {
        CraftServer server = TestServer.start();
        assertTrue(new File(server.getWorldContainer(), "plugins/DevTools/config.yml").exists());
        CraftPlayer p = run("join Starter");
        server.tick(20);
        assertTrue(LevelManager.players.containsKey(p));
        assertNotNull(RewardsAPI.getManager().getInfo(p));
        // The key is the same text as the server-name that TestServer.start writes into
        // server.properties.
        assertNotNull(TestServer.redis.get("devtools-test"));
    }
}
