/*
 * Single-method callback through which each Reward grants its contents to a player when claimed.
 */
package me.calmelor.devtools.dailyrewards;

import org.bukkit.entity.Player;

public interface RewardRunnable {

    public void run(Player p);

}
