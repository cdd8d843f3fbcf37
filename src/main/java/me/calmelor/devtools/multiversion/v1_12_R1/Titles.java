/*
 * Sends title, subtitle and tab-list header and footer text to one player. The two title methods
 * translate '&' color codes and turn durations given in seconds into ticks. The tab method wraps
 * each string in a JSON text component, writes both into a packet's fields by reflection, and
 * sends that packet on the player's connection.
 */
package me.calmelor.devtools.multiversion.v1_12_R1;

import java.lang.reflect.Field;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_12_R1.IChatBaseComponent;
import net.minecraft.server.v1_12_R1.PacketPlayOutPlayerListHeaderFooter;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Titles {

	public static void showTitle(Player player, String title, double fadein, double stay, double fadeout) {
		// Each duration is scaled to ticks before truncating, so 1.9 s becomes 38 ticks and 0.5 s
		// 10; null leaves the subtitle line empty.
		player.sendTitle(ChatColor.translateAlternateColorCodes('&', title), null, (int) (fadein * 20), (int) (stay * 20), (int) (fadeout * 20));
	}
	
	/**
	 * Mirrors showTitle with the title left null, so only the subtitle line is set; durations get
	 * the same seconds-to-ticks scaling.
	 */
	public static void showSubTitle(Player player, String subTitle, double fadein , double stay, double fadeout) {
		player.sendTitle(null, ChatColor.translateAlternateColorCodes('&', subTitle),(int) (fadein * 20), (int) (stay * 20), (int) (fadeout * 20));	
	}
	
	@SuppressWarnings("static-access")
	public static void setTabTitle(Player p, String TabTitle, String TabFoot) {
		IChatBaseComponent tabTitle = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + TabTitle + "\"}");
		IChatBaseComponent tabFoot = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + TabFoot + "\"}");
		// The packet is built empty and its header and footer go into the fields a and b by
		// reflection; unlike the title methods, '&' codes are not translated here.
		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter();
		try {
			Field fa = packet.getClass().getDeclaredField("a");
			fa.setAccessible(true);
			fa.set(packet, tabTitle);

			Field f = packet.getClass().getDeclaredField("b");
			f.setAccessible(true);
			f.set(packet, tabFoot);
		} catch (Exception e) {
		}

		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}
	
}
