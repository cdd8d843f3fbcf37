/*
 * Holds one player's last-claim times, in milliseconds, per reward name.
 */
package me.calmelor.devtools.dailyrewards;

import java.util.HashMap;

public class RewardsInfo {

    private HashMap<String, Long> times = new HashMap<>();

    public void set(String name, long time)
    {
        times.put(name, time);
    }

    public long get(String name)
    {
        // Unknown names give 1, so 1 plus any cooldown lies in the past and the reward counts as
        // available.
        if (times.get(name) == null) return 1;
        else {
            return times.get(name);
        }
    }
}
