/*
 * Exercises LevelAPI. Gained experience is announced on request and written to the exp and level
 * columns. It carries over level thresholds, firing one LevelUpEvent per level, which listeners of
 * other plugins receive. Experience given by name to a player who is not online waits in the table
 * and is turned into levels when that player joins. The last test reads the level card sent by
 * LevelManager.
 */
package me.calmelor.devtools;

import static me.calmelor.devtools.TestServer.last;
import static me.calmelor.devtools.TestServer.run;
import static me.calmelor.devtools.TestServer.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.calmelor.devtools.api.utils.LevelAPI;
import me.calmelor.devtools.level.LevelManager;
import me.calmelor.devtools.level.events.LevelUpEvent;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.Test;

public class LevelTest {

    @Test
    public void aGainLevelsUpAcrossThresholdsMirroredInHraciAndHeardByOtherPlugins() throws Exception {
        List<Integer> heard = new ArrayList<>();
        // Registered under this plugin, so the anonymous listener receives LevelUpEvent as any
        // plugin's listener would.
        TestServer.start().getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onLevelUp(LevelUpEvent e) {
                heard.add(e.getLevel());
            }
        }, DevToolsMain.getInstance());
        CraftPlayer p = run("join Leveler");
        // The true flag makes the gain appear as a chat line.
        LevelAPI.addXp(p, 100, true);
        assertEquals("§8[] §9+100 Experience", last(p));
        assertEquals(100, value("Leveler", "exp"));
        // 700 exp pass 250 (level 1) and 415 (level 2), leaving 35 of the 596 that level 3 needs.
        LevelAPI.addXp(p, 600);
        // One event for each level crossed, in ascending order.
        assertEquals(Arrays.asList(2, 3), heard);
        assertTrue(p.received.contains(" §f███§6██§f███ §7Dosáhl jsi úrovně §63"));
        assertEquals(3, LevelAPI.getLevel(p));
        assertEquals(35, LevelAPI.getXp(p));
        assertEquals(596, LevelAPI.getXpNeeded(p));
        assertEquals(3, value("Leveler", "level"));
        assertEquals(35, value("Leveler", "exp"));
    }

    @Test
    public void offlineExpGoesToHraciAndLevelsUpOnJoin() throws Exception {
        TestServer.start();
        // Worked: 300 passes the 250 of level 1 and leaves 50 toward level 3. The table keeps the
        // raw 300 until the join applies the level-up.
        LevelAPI.addXp("Offliner", 300);
        assertEquals(300, value("Offliner", "exp"));
        CraftPlayer p = run("join Offliner");
        assertEquals(2, LevelAPI.getLevel(p));
        assertEquals(50, LevelAPI.getXp(p));
        assertEquals(2, value("Offliner", "level"));
        assertEquals(50, value("Offliner", "exp"));
    }

    @Test
    public void theLevelCardShowsExpAndBar() throws Exception {
        CraftPlayer p = run("join Carder");
        LevelAPI.addXp(p, 100);
        LevelManager.sendLevelInfo(p);
        // The card is the last six lines sent: the third holds level and exp, the fourth the
        // progress bar.
        List<String> card = p.received.subList(p.received.size() - 6, p.received.size());
        assertEquals("§7■ Tvůj level: §61 §7(§e100§7/§e250§7 expů)", card.get(2));
        // Worked: 100 of 250 is 40%, shown as 6 of 15 bar cells in gold and 9 in yellow. The
        // percentage is formatted with the default locale, as the plugin formats it.
        String bar = String.join("", Collections.nCopies(6, "§6▒")) + String.join("", Collections.nCopies(9, "§e▒"));
        assertEquals("§7■ " + bar + " §7(" + String.format("%.2f", 40.0) + "%)", card.get(3));
    }
}
