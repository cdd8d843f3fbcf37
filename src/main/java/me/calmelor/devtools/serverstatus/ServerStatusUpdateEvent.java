package me.calmelor.devtools.serverstatus;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired each second off the main thread by ServerStatus. A listener that sets a motd supplies the
 * whole status: players, max players, motd, and map, type and info (info2) where set.
 */
public class ServerStatusUpdateEvent extends Event {

    /**
     * One list shared by all instances; Bukkit finds it through the static getHandlerList to
     * register listeners.
     */
    private static final HandlerList handlers = new HandlerList();

    /**
     * Both start from the server's own numbers at construction, so a listener changes only what
     * differs.
     */
    private int players = Bukkit.getServer().getOnlinePlayers().size();
    private int maxPlayers = Bukkit.getServer().getMaxPlayers();
    private String motd;
    private String map;
    private String type;
    /**
     * info[0] and info[1] go out as info and info2, each only when set.
     */
    public String[] info = new String[2];

    public ServerStatusUpdateEvent() {
        // Marks the event asynchronous; Bukkit refuses to fire such an event from the main thread.
        super(true);
    }

    public int getPlayers() {
        return players;
    }

    public void setPlayers(int players) {
        this.players = players;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }

    public String getMotd() {
        return motd;
    }

    public void setMotd(String motd) {
        this.motd = motd;
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
