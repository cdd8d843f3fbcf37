/*
 * Describes one claimable reward and performs its claim. claim records the current time in the
 * player's RewardsInfo from the given manager, saves the same time to the r_<name> database
 * column, and then runs the granting callback. The in-memory time is what the menu reads for the
 * next cooldown check.
 */
package me.calmelor.devtools.dailyrewards;

import java.sql.Timestamp;

import me.calmelor.devtools.mysql.MySQLHandler;

import org.bukkit.entity.Player;

public class Reward {

    private String name;
    private String displayname;
    private String[] lore;
    private long time;
    private String permission;
    private RewardRunnable reward;

    public Reward(String name, String displayname, String[] lore, long time, String permission, RewardRunnable reward)
    {
        this.name = name;
        this.lore = lore;
        this.displayname = displayname;
        this.time = time;
        this.permission = permission;
        this.reward = reward;
    }

    public String getName() {
        return name;
    }

    public String[] getLore() {
        return lore;
    }

    public long getTime() {
        return time;
    }

    public String getPermission() {
        return permission;
    }

    public String getDisplayname() {
        return displayname;
    }

    /**
     * getInfo returns null until the player's rewards have loaded, so callers check it first, as
     * RewardsMenu.onClick does before calling claim.
     */
    public void claim(Player p, RewardsManager manager)
    {
        long now = System.currentTimeMillis();
        manager.getInfo(p).set(name, now);
        Timestamp timestamp = new Timestamp(now);
        MySQLHandler.SetUniversal(p.getName(), "r_" + name, timestamp);
        reward.run(p);
    }
}
