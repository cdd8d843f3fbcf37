/*
 * Checks the three currency wrappers against the player table. Credits added by name read back, a
 * removal larger than the balance fails, a smaller one succeeds, points add up across calls, and
 * shards read back what was added.
 */
package me.calmelor.devtools;

import static me.calmelor.devtools.TestServer.run;
import static me.calmelor.devtools.TestServer.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import me.calmelor.devtools.api.currencies.KreditsAPI;
import me.calmelor.devtools.api.currencies.LuckyShardsAPI;
import me.calmelor.devtools.api.currencies.PointsAPI;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.Test;

public class CurrenciesTest {

    @Test
    public void currenciesAreReadAddedAndRemovedInHraci() throws Exception {
        CraftPlayer p = run("join Wallet");
        KreditsAPI.addKredits("Wallet", 50);
        assertEquals(50, KreditsAPI.GetKredits(p));
        // Worked: 51 against a balance of 50 is refused, so the later balance of 30 shows that
        // only the 20 came off.
        assertFalse(KreditsAPI.removeKredits(p, 51));
        assertTrue(KreditsAPI.removeKredits(p, 20));
        assertEquals(30, KreditsAPI.GetKredits(p));
        PointsAPI.addPoints(p, 15);
        PointsAPI.addPoints(p, 5);
        assertEquals(20, value("Wallet", "points"));
        LuckyShardsAPI.addLuckyShards(p, 9);
        assertEquals(9, LuckyShardsAPI.GetLuckyShards(p));
    }
}
