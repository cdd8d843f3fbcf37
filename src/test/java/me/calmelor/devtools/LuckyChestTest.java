/*
 * Plays the lucky chest through TestServer. A right-click on an ender chest opens the chest list,
 * and slot 19 starts an opening that locks the chest against other players. After 60 ticks a win
 * is announced, its permission granted and its name shown on an armour stand. About 35 ticks later
 * the display is hidden and the chest is free again. Other tests empty the loaded win list by
 * reflection, sample the weighted draw, and buy shards in the shop.
 */
package me.calmelor.devtools;

import static me.calmelor.devtools.TestServer.last;
import static me.calmelor.devtools.TestServer.run;
import static me.calmelor.devtools.TestServer.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.calmelor.devtools.api.currencies.KreditsAPI;
import me.calmelor.devtools.luckychest.LuckyChestManager;
import me.calmelor.devtools.luckychest.LuckyItem;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.junit.Test;

public class LuckyChestTest {

    @Test
    public void aLuckyChestOpensOneAtATimeAndGrantsAWin() throws Exception {
        CraftServer server = TestServer.start();
        CraftPlayer lucky = run("join Lucky");
        CraftPlayer watcher = run("join Watcher");
        run("setblock 10 64 10 ENDER_CHEST");
        run("use Lucky 10 64 10");
        assertEquals("§6§lSeznam truhel", lucky.getOpenInventory().getName());
        run("click Lucky 19");
        // Choosing the chest closes the menu before the opening begins.
        assertNull(lucky.getOpenInventory());
        assertEquals("§8[] §7Otevíráš §e§lLuckyTruhlu", last(lucky));
        run("use Watcher 10 64 10");
        assertEquals("§8[] §cTato truhla se právě otevírá.", last(watcher));

        // 60 ticks are enough for the opening to reach its win.
        server.tick(60);
        String win = lucky.received.stream().filter(line -> line.contains("Gratulace!")).findFirst().get();
        // The test config offers a rare and a common win. The watcher hears the dragon sound
        // exactly when the win is rare.
        boolean rare = win.equals("§8[] §e§lGratulace! §7Vyhrál jsi §6Vzácný");
        assertTrue(rare || win.equals("§8[] §e§lGratulace! §7Vyhrál jsi §aBěžný"));
        assertTrue(lucky.hasPermission(rare ? "kit.rare" : "kit.common"));
        assertEquals(rare, watcher.received.contains("sound ENTITY_ENDERDRAGON_DEATH"));
        // The announcement ends with the name on the one armour stand whose name is visible.
        assertTrue(win.endsWith(server.getWorld().getEntitiesByClass(ArmorStand.class).stream()
                .filter(ArmorStand::isCustomNameVisible).findFirst().get().getCustomName()));

        // 35 more ticks clear the display and free the chest, so the watcher now gets the menu
        // instead of the busy message.
        server.tick(35);
        assertTrue(server.getWorld().getEntitiesByClass(ArmorStand.class).stream().noneMatch(ArmorStand::isCustomNameVisible));
        run("use Watcher 10 64 10");
        assertEquals("§6§lSeznam truhel", watcher.getOpenInventory().getName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aChestWithNoWinsToPickIsFreedAndItsLabelsRestored() throws Exception {
        CraftServer server = TestServer.start();
        CraftPlayer p = run("join Unlucky");
        run("setblock 30 64 30 ENDER_CHEST");
        ArmorStand label = server.getWorld().spawn(new Location(server.getWorld(), 30.5, 66, 30.5), ArmorStand.class);
        label.setCustomName("§eLucky Truhla");
        label.setCustomNameVisible(true);
        // The items list is private. Emptying it forces the path with nothing to win. The finally
        // block puts the list back and removes the label, so later tests still see the loaded
        // wins.
        Field field = LuckyChestManager.class.getDeclaredField("items");
        field.setAccessible(true);
        List<LuckyItem> items = (List<LuckyItem>) field.get(null);
        List<LuckyItem> loaded = new ArrayList<>(items);
        items.clear();
        try {
            run("use Unlucky 30 64 30");
            run("click Unlucky 19");
            // Both waits together: even with nothing to win, the opening must end and free the
            // chest.
            server.tick(60 + 35);
        } finally {
            items.addAll(loaded);
            label.remove();
        }
        // A label that was visible before the opening gets its text and visibility back
        // afterwards.
        assertEquals("§eLucky Truhla", label.getCustomName());
        assertTrue(label.isCustomNameVisible());
        run("use Unlucky 30 64 30");
        assertEquals("§6§lSeznam truhel", p.getOpenInventory().getName());
    }

    @Test
    public void theWinIsPickedByWeight() throws Exception {
        TestServer.start();
        // Worked: with a total weight of 40 and a rare weight of 10, 4000 draws should give about
        // 4000 × 10 / 40 = 1000 rare wins; the range 800 to 1200 leaves room for chance.
        assertEquals(40, LuckyChestManager.getTotalChance());
        int rare = 0;
        for (int i = 0; i < 4000; i++) {
            LuckyItem win = LuckyChestManager.getWinItem();
            // No draw may return the entry that grants kit.never.
            assertNotEquals("kit.never", win.getPermissionToGive());
            rare += win.getChance() == 10 ? 1 : 0;
        }
        assertTrue("rare wins: " + rare, rare > 800 && rare < 1200);
    }

    @Test
    public void theShardShopSellsShardsForKreditsOrRefuses() throws Exception {
        CraftPlayer p = run("join Shopper");
        run("setblock 20 64 20 ENDER_CHEST");
        run("use Shopper 20 64 20");
        // Slot 44 of the chest list opens the shard shop, and slot 44 of the shop leads back to
        // the list.
        run("click Shopper 44");
        assertEquals("§3§lShard Shop", p.getOpenInventory().getName());
        run("click Shopper 19");
        // Worked: with 0 credits, 29 is reported and no shards are given. After adding 30 credits,
        // the purchase leaves 1 credit and gives 100 shards, so the offer costs 29.
        assertEquals("§8[§6§lShardShop§8] §cNemáš dostatek StyleKreditů! (29)", last(p));
        assertEquals(0, value("Shopper", "luckyshards"));
        KreditsAPI.addKredits("Shopper", 30);
        run("click Shopper 19");
        assertTrue(p.received.contains("§8[§6§lShardShop§8] §aNákup byl úspěšný!"));
        assertEquals(100, value("Shopper", "luckyshards"));
        // The balance item in slot 4 is refreshed in the open shop, and in the chest list it shows
        // shards instead.
        assertEquals(Arrays.asList("", "§7StyleKredity: §e1"), p.getOpenInventory().getItem(4).getItemMeta().getLore());
        run("click Shopper 44");
        assertEquals("§6§lSeznam truhel", p.getOpenInventory().getName());
        assertEquals(Arrays.asList("", "§7Lucky Shards: §e100"), p.getOpenInventory().getItem(4).getItemMeta().getLore());
    }
}
