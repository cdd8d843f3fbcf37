/*
 * Loads players' last-claim times and opens the rewards menu when a player interacts with one
 * specifically named entity. On construction it registers itself as a listener, creates the
 * RewardsMenu and builds the column list for its query. Joining schedules an async loadRewards
 * that reads the player's row from the hraci table into a RewardsInfo stored in infos, and
 * quitting drops that entry. The menu and Reward.claim read and update the same RewardsInfo
 * through getInfo.
 */
package me.calmelor.devtools.dailyrewards;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import me.calmelor.devtools.DevToolsMain;
import me.calmelor.devtools.api.database.DBPool;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class RewardsManager implements Listener {

    /**
     * Comma-joined r_<name> column list used by the SELECT in loadRewards.
     */
    private String dbColumnselection = "";
    RewardsMenu menu;

    public ArrayList<Reward> rewards = new ArrayList<>();

    /**
     * Keyed by Player, filled only by loadRewards and emptied on quit, so getInfo returns null
     * until loading finishes or when it failed.
     */
    public ConcurrentHashMap<Player, RewardsInfo> infos = new ConcurrentHashMap<>();

    public RewardsInfo getInfo(Player p) {
       return infos.get(p);
    }

    public RewardsManager(Reward[] rewards)
    {
        Bukkit.getPluginManager().registerEvents(this, DevToolsMain.getInstance());
        menu = new RewardsMenu(this);

        // Reward names double as column suffixes, so each reward needs a matching r_<name> column
        // in hraci.
        for (Reward r : rewards)
        {
            this.rewards.add(r);
            dbColumnselection = dbColumnselection + "," + "r_" + r.getName();
        }
        // Drops the leading comma: for the names Day and VIP the string goes from ",r_Day,r_VIP"
        // to "r_Day,r_VIP". With no rewards the string is empty and substring(1) throws.
        dbColumnselection = dbColumnselection.substring(1);
    }

    public RewardsMenu getMenu()
    {
        return menu;
    }

    public void loadRewards(Player p)
    {
        Bukkit.getLogger().log(Level.SEVERE, "Loading Rewards for " + p.getName());
        RewardsInfo ri = new RewardsInfo();
        PreparedStatement preparedStatement = null;
        try {
            String ps = "SELECT " + dbColumnselection + " FROM hraci WHERE nick=?;";
            preparedStatement = DBPool.STYLECRAFT.getConnection().prepareStatement(ps);
            preparedStatement.setString(1,p.getName());
            ResultSet res = preparedStatement.executeQuery();
            // Only the first row found for the nick is read.
            if (res.next()) {
                for (Reward r : rewards)
                {
                    Timestamp timestamp = res.getTimestamp("r_" + r.getName());
                    // A null column means the reward was never claimed; storing 1 makes it
                    // available at once, the same as RewardsInfo's default.
                    if (timestamp != null) {
                        ri.set(r.getName(), timestamp.getTime());
                    } else {
                        ri.set(r.getName(), 1);
                    }
                }
            } else {
                // With no row for the nick, every reward is treated as never claimed.
                for (Reward r : rewards)
                {
                    ri.set(r.getName(), 1);
                }
            }
            res.close();
        } catch (Exception ex) {
            Bukkit.getLogger().log(Level.SEVERE, "Can't load player's rewards: ", ex);
            // Returning here skips the put below, so the player keeps no entry and the menu shows
            // no timing for them.
            return;
        } finally {
            if (preparedStatement != null)
            {
                try {
                    preparedStatement.close();
                } catch (SQLException e)
                {
                    e.printStackTrace();
                }
            }
        }
        // Runs on an async thread; the concurrent map is written here and read from the main thread.
        infos.put(p, ri);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e)
    {
        // The query runs off the main thread so the join event does not wait on the database.
        Bukkit.getScheduler().runTaskAsynchronously(DevToolsMain.getInstance(), () -> {
            loadRewards(e.getPlayer());
        });
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e)
    {
        // Removes the cached times; a later join reloads them from the database.
        infos.remove(e.getPlayer());
    }

    @EventHandler
    public void onInteractEntity(PlayerInteractAtEntityEvent e)
    {
        if (e.getRightClicked()==null) return;
        if (e.getRightClicked().getCustomName()==null) return;
        // Only an entity whose custom name equals this exact formatted string opens the menu, and
        // the interaction itself is cancelled.
        if (!e.getRightClicked().getCustomName().equals("§c§lJackie")) return;
        e.setCancelled(true);

        menu.open(e.getPlayer());
    }
}
