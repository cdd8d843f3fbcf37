/*
 * Once a second, off the main thread, publishes this server's player counts and message to Redis
 * as a JSON string keyed by the server name. Plugins can supply the values through a
 * ServerStatusUpdateEvent. If none sets a motd, a ServerListPingEvent seeded with the server's own
 * values is fired, and its possibly changed numbers are used instead.
 */
package me.calmelor.devtools.serverstatus;

import me.calmelor.devtools.DevToolsMain;
import me.calmelor.devtools.api.database.DBPool;

import org.bukkit.Bukkit;
import org.bukkit.event.server.ServerListPingEvent;
import org.json.JSONObject;

import redis.clients.jedis.Pipeline;

public class ServerStatus {

	public static void init(){
		Bukkit.getScheduler().runTaskTimerAsynchronously(DevToolsMain.getInstance(), ServerStatus::updateStatus, 20, 20);
	}

	public static void updateStatus(){
		JSONObject o = new JSONObject();
		ServerStatusUpdateEvent e = new ServerStatusUpdateEvent();
		Bukkit.getPluginManager().callEvent(e);
		if(e.getMotd() != null){
			o.put("players", e.getPlayers());
			o.put("maxplayers", e.getMaxPlayers());
			o.put("motd", e.getMotd());
			if(e.getMap() != null)
				o.put("map", e.getMap());
			if(e.getType() != null)
				o.put("type", e.getType());
			if(e.info[0] != null)
				o.put("info", e.info[0]);
			if(e.info[1] != null)
				o.put("info2", e.info[1]);
		} else {
			ServerListPingEvent event = new ServerListPingEvent(null, Bukkit.getServer().getMotd(), 
					Bukkit.getServer().getOnlinePlayers().size(),
					Bukkit.getServer().getMaxPlayers());			
			Bukkit.getPluginManager().callEvent(event);
			
			o.put("players", event.getNumPlayers());
            o.put("maxplayers", event.getMaxPlayers());
            o.put("motd", event.getMotd());
		}
		
		// The two-second expiry against a one-second period lets the key outlive one missed update
		// but vanish about two seconds after updates stop; sync sends both commands together.
		Pipeline pipeline = DBPool.REDIS_STATUS.pipelined();
		pipeline.set(Bukkit.getServer().getServerName(), o.toString());
		pipeline.expire(Bukkit.getServer().getServerName(), 2);
		pipeline.sync();
	}
	
}
