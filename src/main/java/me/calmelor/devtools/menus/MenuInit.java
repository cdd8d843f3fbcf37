/*
 * Builds the rank shop menu and stores it in a static registry under the key "vip". run lays out a
 * 54-slot menu with a glass border and four info items in the third row. Directly below each info
 * item is a buy item whose action compares the player's level from getRank, charges credits, and
 * replaces their PermissionsEx groups. The last buy item only sends a chat message. run has to be
 * called before anything reads menus.
 */
package me.calmelor.devtools.menus;

import java.util.HashMap;

import me.calmelor.devtools.api.currencies.KreditsAPI;
import me.calmelor.devtools.api.utils.ItemAPI;

import org.bukkit.Material;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class MenuInit {

    /**
     * Shared registry of built menus by short key; run fills it, and other code looks menus up
     * here to open them.
     */
    public static final HashMap<String, Menu> menus = new HashMap<String, Menu>();

    // Fills the top and bottom rows with gray glass panes
    public static void createBox(Menu menu) {
        for (int x = 0; x < 9; x++) {
            menu.set(x, new MenuItem(ItemAPI.Get(Material.STAINED_GLASS_PANE, "§7", new String[]{}, (byte) 7, 1, true)));
        }
        // Starts at the last row; for the 54-slot shop this covers slots 45 to 53. A 9-slot menu
        // would have both loops write the same single row.
        for (int x = menu.slots - 9; x < menu.slots; x++) {
            menu.set(x, new MenuItem(ItemAPI.Get(Material.STAINED_GLASS_PANE, "§7", new String[]{}, (byte) 7, 1, true)));
        }
    }

    public static void run() {
        {
            // Fifty-four slots give six rows of nine. Each info item at 19, 21, 23 and 25 has its
            // buy item exactly one row (nine slots) below, at 28, 30, 32 and 34.
            Menu vip = new Menu("§6§lVIP", 54);

            createBox(vip);

            vip.set(19, new MenuItem(ItemAPI.Get(Material.EMERALD, "§2§lVIP", new String[]{
                    "",
                    "§7Výhody:",
                    " §8» §7Možnost létat §a/fly",
                    " §8» §7Nesmrtelnost na Survivalu",
                    " §8» §7Některé speciální hračky a efekty",
                    " §8» §a20 §7Residencí na Survivalu",
                    " §8» §7Prefix §a§lVIP",
                    " §8» §7Při smrti neztratíš §aXP",
                    " §8» §7Připojí se na plný server",
                    " §8» §7Kity v minihrách (SkyWars, EggWars, ..)",
                    " §8» §aA mnohem více!",
                    " §8» §awww.server-shop.example/obchod/vip",
                    "",
            })));
            vip.set(28, new MenuItem(ItemAPI.Get(Material.EMERALD_BLOCK, "§2§lZakoupit VIP", new String[]{
                    "",
                    " §8» §7Cena: §e79 Sck",
                    " §8» §7Aktuálně máš %CREDITS% Sck",
                    "",
                    " §a» Klikni pro zakoupení",
                    "",
            }), player -> {
                // The purchase is only offered to players below level 1; anyone already at this
                // rank or higher gets no response to the click.
                if (getRank(player) < 1) {
                    // Groups are changed only after removeKredits reports success, so a failed
                    // charge leaves the player's groups as they were.
                    if (KreditsAPI.removeKredits(player, 79)) {
                        // setGroups replaces the whole group list with this single group, rather
                        // than adding it to the existing ones.
                        PermissionsEx.getUser(player).setGroups(new String[]{"VIP"});
                        player.sendMessage("§8[] §cGratulujeme! Zakoupil sis lepší rank!");
                    } else {
                        player.sendMessage("§8[] §cJe nám to líto, ale máš málo StyleKreditů. (79)");
                    }

                }
            }));

            vip.set(21, new MenuItem(ItemAPI.Get(Material.IRON_INGOT, "§3§lVIP+", new String[]{
                    "",
                    "§7Výhody:",
                    " §8» §7Všechno, co má §bVIP",
                    " §8» §7Možnost opravit nástroje §b/repair",
                    " §8» §7Má všechny §bmazlíčky§7 na Lobby",
                    " §8» §7Některá převtělení na Lobby",
                    " §8» §7Prefix §3§lVIP+",
                    " §8» §7Až 10x §b/home",
                    " §8» §a30 §7Residencí na Survivalu",
                    " §8» §7Speciální kity v minihrách (SkyWars, EggWars, CS:GO, ..)",
                    " §8» §bA mnohem více!",
                    " §8» §bwww.server-shop.example/obchod/vipplus",
                    "",
            })));
            vip.set(30, new MenuItem(ItemAPI.Get(Material.IRON_BLOCK, "§3§lZakoupit VIP+", new String[]{
                    "",
                    " §8» §7Cena: §e239 Sck",
                    " §8» §7Aktuálně máš %CREDITS% Sck",
                    "",
                    " §a» Klikni pro zakoupení",
                    "",
            }), player -> {
                // Example: a VIP player (level 1) passes 1 < 2 and is charged 239; a VIP+ player
                // (level 2) fails the check, and nothing happens.
                if (getRank(player) < 2) {
                    if (KreditsAPI.removeKredits(player, 239)) {
                        PermissionsEx.getUser(player).setGroups(new String[]{"VIP+"});
                        player.sendMessage("§8[] §cGratulujeme! Zakoupil sis lepší rank!");
                    } else {
                        player.sendMessage("§8[] §cJe nám to líto, ale máš málo StyleKreditů. (239)");
                    }

                }
            }));


            vip.set(23, new MenuItem(ItemAPI.Get(Material.GOLD_INGOT, "§6§lSponzor", new String[]{
                    "",
                    "§7Výhody:",
                    " §8» §7Všechno, co má §eVIP §7a §eVIP+",
                    " §8» §eStyleBike §7na Lobby",
                    " §8» §7Má všechny §emazlíčky§7 na Lobby",
                    " §8» §7Prefix §6§lSPONZOR",
                    " §8» §a40 §7Residencí na Survivalu",
                    " §8» §7Více parcel na Creativu",
                    " §8» §7Kity v minihrách (SkyWars, EggWars, CS:GO, ..)",
                    " §8» §eA mnohem více!",
                    " §8» §ewww.server-shop.example/obchod/sponzor",
                    "",
            })));
            vip.set(32, new MenuItem(ItemAPI.Get(Material.GOLD_BLOCK, "§6§lZakoupit Sponzora", new String[]{
                    "",
                    " §8» §7Cena: §e399 Sck",
                    " §8» §7Aktuálně máš %CREDITS% Sck",
                    "",
                    " §a» Klikni pro zakoupení",
                    "",
            }), player -> {
                // A player whose first group is not one of the known names gets level 5 from
                // getRank, so this check and the two purchase checks above it all fail for them.
                if (getRank(player) < 3) {
                    if (KreditsAPI.removeKredits(player, 399)) {
                        PermissionsEx.getUser(player).setGroups(new String[]{"Sponzor"});
                        player.sendMessage("§8[] §cGratulujeme! Zakoupil sis lepší rank!");
                    } else {
                        player.sendMessage("§8[] §cJe nám to líto, ale máš málo StyleKreditů. (399)");
                    }

                }
            }));


            vip.set(25, new MenuItem(ItemAPI.Get(Material.DIAMOND, "§b§lBOSS", new String[]{
                    "",
                    "§7Výhody:",
                    " §8» §7Všechno, co má §bVIP §7,§bVIP+ §7a §bSponzor",
                    " §8» §7Možnost mít vlastní §bTank §7na Lobby",
                    " §8» §7Připojí se i na plné Lobby",
                    " §8» §7Hráčský server na 14 dní §bZdarma",
                    " §8» §7Tričko, Náramek StyleCraft, BOSS Placka",
                    " §8» §7Prefix §b§lBOSS",
                    " §8» §7Premium kity v minihrách (SkyWars, EggWars, CS:GO, ..)",
                    " §8» §bA mnohem více!",
                    " §8» §bwww.server-shop.example/obchod/boss",
                    "",
            })));
            vip.set(34, new MenuItem(ItemAPI.Get(Material.DIAMOND_BLOCK, "§b§lZakoupit BOSSE", new String[]{
                    "",
                    " §8» §7Cena: §e980 Kč",
                    "",
                    " §e» Klikni pro odkaz",
                    "",
            }), player -> {
                // Unlike the other buy items, this action charges nothing and changes no group; it
                // only sends a message.
                player.sendMessage("§8[] §7Pro zakoupení bosse, přejdi zde: §ehttp://www.server-shop.example/boss");

            }));


            // Stored under "vip", replacing any menu already kept under that key.
            menus.put("vip", vip);
        }
    }

    // Maps the player's primary group to a rank level; unknown groups count as higher than any purchasable rank
    public static int getRank(Player p) {
        // Only the first group counts. For example, a player whose first group is "Sponzor" gets
        // 3, so only purchases that require a level below 4 would pass.
        switch (PermissionsEx.getPermissionManager().getUser(p).getGroups()[0].getName()) {
            case "BOSS":
                return 4;
            case "Sponzor":
                return 3;
            case "VIP+":
                return 2;
            case "VIP":
                return 1;
            case "default":
                return 0;
            default:
                return 5;
        }
    }

}
