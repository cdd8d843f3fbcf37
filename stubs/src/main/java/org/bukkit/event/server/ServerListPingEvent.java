// Stand-in for the Bukkit 1.12 API (stubs/): a server list ping; listeners may change the motd and max players.
package org.bukkit.event.server;

import java.net.InetAddress;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ServerListPingEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private String motd;
    private final int numPlayers;
    private int maxPlayers;

    /**
     * The address is ignored, whereas Bukkit keeps it for getAddress.
     */
    public ServerListPingEvent(InetAddress address, String motd, int numPlayers, int maxPlayers) {
        this.motd = motd;
        this.numPlayers = numPlayers;
        this.maxPlayers = maxPlayers;
    }

    public String getMotd() {
        return motd;
    }

    public void setMotd(String motd) {
        this.motd = motd;
    }

    public int getNumPlayers() {
        return numPlayers;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
