/*
 * Checks the VIP rank menu and the placeholders of Menu. Ranks are bought with credits from their
 * slots. A held rank blocks buying a lower one without charge. Slot 34 answers with a shop link.
 * Clicks neither move the filler nor let items in from the player's side. The second test shows
 * %NAME%, %RANK% and %CREDITS% filled in when a menu opens.
 */
package me.calmelor.devtools;

import static me.calmelor.devtools.TestServer.last;
import static me.calmelor.devtools.TestServer.run;
import static me.calmelor.devtools.TestServer.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import me.calmelor.devtools.api.currencies.KreditsAPI;
import me.calmelor.devtools.api.utils.ItemAPI;
import me.calmelor.devtools.menus.Menu;
import me.calmelor.devtools.menus.MenuInit;
import me.calmelor.devtools.menus.MenuItem;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Test;

public class RankMenuTest {

    @Test
    public void ranksAreBoughtWithKreditsOnlyFromBelow() throws Exception {
        CraftPlayer p = run("join Buyer");
        KreditsAPI.addKredits("Buyer", 100);
        MenuInit.menus.get("vip").open(p);
        Inventory menu = p.getOpenInventory();
        assertEquals(54, menu.getSize());
        assertEquals(Material.STAINED_GLASS_PANE, menu.getItem(53).getType());
        assertTrue(menu.getItem(28).getItemMeta().getLore().contains(" §8» §7Aktuálně máš 100 Sck"));
        // Clicking filler leaves the pane where it was.
        run("click Buyer 0");
        assertEquals(Material.STAINED_GLASS_PANE, menu.getItem(0).getType());

        run("click Buyer 30");
        assertEquals("§8[] §cJe nám to líto, ale máš málo StyleKreditů. (239)", last(p));
        // Worked: rank 1 in slot 28 costs 79, since 100 credits fall to 21.
        run("click Buyer 28");
        assertEquals(1, MenuInit.getRank(p));
        assertEquals(21, value("Buyer", "credits"));
        KreditsAPI.addKredits("Buyer", 400);
        // Worked: 21 plus 400 is 421, and rank 3 in slot 32 leaves 22, so it costs 399.
        run("click Buyer 32");
        assertEquals(3, MenuInit.getRank(p));
        assertEquals(22, value("Buyer", "credits"));
        // Already at rank 3, so rank 1 is not bought and no credits are taken.
        run("click Buyer 28");
        assertEquals(3, MenuInit.getRank(p));
        assertEquals(22, value("Buyer", "credits"));
        run("click Buyer 34");
        assertEquals("§8[] §7Pro zakoupení bosse, přejdi zde: §ehttp://www.server-shop.example/boss", last(p));
        // A shift-click on the player's own slot 28 neither moves the item in nor counts as the menu's slot 28.
        p.getInventory().setItem(28, ItemAPI.Get(Material.DIAMOND, "§bDiamant", new String[]{}));
        // In TestServer's numbering, 54 + 28 is the player's own slot 28 below the 54-slot menu.
        run("click Buyer " + (54 + 28));
        assertEquals(Material.DIAMOND, p.getInventory().getItem(28).getType());
        assertEquals(22, value("Buyer", "credits"));
    }

    @Test
    public void openingFillsNameRankAndCredits() throws Exception {
        CraftPlayer p = run("join Named");
        KreditsAPI.addKredits("Named", 7);
        Menu menu = new Menu("§eTest", 9);
        // For a player without a rank, %RANK% becomes §7, and %CREDITS% becomes the balance of 7.
        menu.set(4, new MenuItem(ItemAPI.Get(Material.DIAMOND, "%NAME%", new String[]{"%RANK%", "%CREDITS%"})));
        menu.open(p);
        ItemMeta meta = p.getOpenInventory().getItem(4).getItemMeta();
        assertEquals("Named", meta.getDisplayName());
        assertEquals(Arrays.asList("§7", "7"), meta.getLore());
    }
}
