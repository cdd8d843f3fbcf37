// Stand-in for the Bukkit 1.12 API (stubs/): a player has left.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerQuitEvent extends PlayerEvent {

    private static final HandlerList handlers = new HandlerList();

    /**
     * quitMessage dropped; Bukkit keeps it.
     */
    public PlayerQuitEvent(Player who, String quitMessage) {
        super(who);
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
