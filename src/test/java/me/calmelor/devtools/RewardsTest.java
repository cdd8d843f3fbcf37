/*
 * Checks daily rewards. Interacting with the rewards NPC opens the menu. A claim pays points and
 * exp, closes the menu, and stores the claim time, which a reload reads back; the item then shows
 * the cooldown. A claim whose stored time changed after the menu opened is refused. The boss
 * reward needs the BOSS group, and two items send links. When a player's rewards fail to load,
 * nothing can be claimed.
 */
package me.calmelor.devtools;

import static me.calmelor.devtools.TestServer.last;
import static me.calmelor.devtools.TestServer.run;
import static me.calmelor.devtools.TestServer.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import me.calmelor.devtools.api.utils.ItemAPI;
import me.calmelor.devtools.api.utils.RewardsAPI;
import me.calmelor.devtools.dailyrewards.RewardsManager;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class RewardsTest {

    /**
     * Worked: 1000 × 60 × 60 × 20 ms is 20 hours, the cooldown of the day reward as these tests
     * assume it.
     */
    private static final long DAY_COOLDOWN = 1000L * 60 * 60 * 20;

    @Test
    public void jackieOpensTheRewardsAndAClaimPaysAndIsStored() throws Exception {
        CraftPlayer p = run("join Rewarded");
        run("interact Rewarded &c&lJackie");
        Inventory menu = p.getOpenInventory();
        assertEquals("§6§lDenní odměny", menu.getName());
        // A storage minecart marks a reward ready to claim, and a hopper minecart one locked
        // behind a rank.
        assertEquals(Material.STORAGE_MINECART, menu.getItem(11).getType());
        assertEquals(Material.HOPPER_MINECART, menu.getItem(12).getType());
        assertTrue(menu.getItem(12).getItemMeta().getLore().contains("§c▶ Potřebuješ VIP pro tuto odměnu."));
        run("click Rewarded 11");
        assertNull(p.getOpenInventory());
        assertEquals(150, value("Rewarded", "points"));
        assertEquals(100, value("Rewarded", "exp"));
        RewardsManager manager = RewardsAPI.getManager();
        // The stored claim time in epoch milliseconds; reloading from the table must return it to
        // within a second.
        long claimed = manager.getInfo(p).get("Day");
        manager.loadRewards(p);
        assertEquals(claimed, manager.getInfo(p).get("Day"), 1000.0);
        run("interact Rewarded &c&lJackie");
        // A plain minecart marks the reward as on cooldown.
        assertEquals(Material.MINECART, p.getOpenInventory().getItem(11).getType());
    }

    @Test
    public void aStaleClickIsRefusedAndTheCooldownShowsHoursFromZero() throws Exception {
        CraftPlayer p = run("join Stale");
        run("interact Stale &c&lJackie");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // Worked: a claim set to 00:30 tomorrow minus 20 hours makes the reward usable again at
        // exactly 00:30 tomorrow, so the hour must print as 00.
        long halfPastMidnight = tomorrow.atTime(0, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Claimed elsewhere after this menu was opened: the click on the old item is refused.
        RewardsAPI.getManager().getInfo(p).set("Day", halfPastMidnight - DAY_COOLDOWN);
        run("click Stale 11");
        assertEquals(0, value("Stale", "points"));
        run("interact Stale &c&lJackie");
        String usableAgain = "§c▶ Můžeš použít až 00:30 " + tomorrow.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        assertTrue(p.getOpenInventory().getItem(11).getItemMeta().getLore().contains(usableAgain));
    }

    @Test
    public void theBossRewardPaysAKreditAndTheLinksAreSent() throws Exception {
        CraftPlayer p = run("join Bossy");
        // The BOSS group unlocks slot 15, which pays 1 credit and 1000 points.
        PermissionsEx.getUser(p).setGroups(new String[]{"BOSS"});
        run("interact Bossy &c&lJackie");
        run("click Bossy 15");
        assertEquals(1, value("Bossy", "credits"));
        assertEquals(1000, value("Bossy", "points"));
        run("interact Bossy &c&lJackie");
        run("click Bossy 39");
        assertEquals("§8[§c§lJackie§8] §7Klikni sem: http://bit.ly/exampleFB", last(p));
        run("click Bossy 41");
        assertEquals("§8[§c§lJackie§8] §7Klikni sem: http://bit.ly/exampleIG", last(p));
        p.getInventory().setItem(0, ItemAPI.Get(Material.DIAMOND, "§bDiamant", new String[]{}));
        run("click Bossy 45");
        // The click must leave the player's own item in slot 0 where it was.
        assertEquals(Material.DIAMOND, p.getInventory().getItem(0).getType());
    }

    @Test
    public void rewardsThatFailedToLoadCannotBeClaimed() throws Exception {
        TestServer.start();
        // Renaming the column makes loading the rewards fail on join. The finally block restores
        // it so other tests keep the schema.
        TestServer.sql("ALTER TABLE hraci RENAME COLUMN r_Day TO r_Day_away");
        CraftPlayer p;
        try {
            p = run("join Unloaded");
        } finally {
            TestServer.sql("ALTER TABLE hraci RENAME COLUMN r_Day_away TO r_Day");
        }
        run("interact Unloaded &c&lJackie");
        // With the rewards unloaded, the claim pays nothing instead of treating the reward as
        // never claimed.
        run("click Unloaded 11");
        assertEquals(0, value("Unloaded", "points"));
    }
}
