/*
 * Keeps the proxy IPs from the bungeecord table in memory and answers whether an address is among
 * them. loadIPs must run before CheckIP can return true. It registers OnlyProxyJoinListener only
 * after every row has been read.
 */
package me.calmelor.devtools.security;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.logging.Level;

import me.calmelor.devtools.DevToolsMain;
import me.calmelor.devtools.api.database.DBPool;
import me.calmelor.devtools.listeners.OnlyProxyJoinListener;

import org.bukkit.Bukkit;

public class OnlyProxy {

	/**
	 * Filled only by loadIPs and never cleared, so a second load appends the same entries again.
	 */
	private static final ArrayList<String> ips = new ArrayList<String>();
	public static boolean CheckIP(String ip){
		return ips.contains(ip);
	}
	
	
	
	public static void loadIPs(){
		Statement statement = null;
		try {
			statement = DBPool.STYLECRAFT.getConnection().createStatement();
			ResultSet res = statement.executeQuery("SELECT ip FROM bungeecord");
			while (res.next()) {
				ips.add(res.getString("ip"));
			}
			Bukkit.getPluginManager().registerEvents(new OnlyProxyJoinListener(), DevToolsMain.getInstance());
			
			res.close();
		} catch (SQLException ex) {
			Bukkit.getLogger().log(Level.SEVERE, "Error:", ex);
		} finally {
			if (statement != null) {
				try {
					statement.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
