/*
 * Checks that the title helpers turn & colour codes into § codes and seconds into ticks, reading
 * each packet's text as the player's last entry.
 */
package me.calmelor.devtools;

import static me.calmelor.devtools.TestServer.last;
import static me.calmelor.devtools.TestServer.run;
import static org.junit.Assert.assertEquals;

import me.calmelor.devtools.multiversion.v1_12_R1.Titles;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.Test;

public class TitlesTest {

    @Test
    public void titlesTranslateColoursAndScaleSecondsToTicks() throws Exception {
        CraftPlayer p = run("join Titled");
        // At 20 ticks a second, 0.5, 2 and 1.9 seconds give 10, 40 and 38; below, 1, 3 and 0.25
        // give 20, 60 and 5.
        Titles.showTitle(p, "&6Vítej", 0.5, 2, 1.9);
        assertEquals("title: §6Vítej / subtitle: null / ticks 10 40 38", last(p));
        Titles.showSubTitle(p, "&7na serveru", 1, 3, 0.25);
        assertEquals("title: null / subtitle: §7na serveru / ticks 20 60 5", last(p));
        Titles.setTabTitle(p, "§6Hlavička", "Patička");
        assertEquals("tab header: §6Hlavička / footer: Patička", last(p));
    }
}
