/*
 * Tracks each online player's level and experience in memory and mirrors every change into the
 * database through MySQLHandler. loadPlayer fills the cache from stored values, then calls addExp
 * with zero so that stored experience already past a threshold becomes level-ups at once. Players
 * absent from the cache read as level 1 with 0 experience, and gains for them reach only the
 * database.
 */
package me.calmelor.devtools.level;

import java.util.HashMap;

import me.calmelor.devtools.level.events.LevelUpEvent;
import me.calmelor.devtools.mysql.MySQLHandler;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class LevelManager
{
  /**
   * Keyed by the Player object and filled only by loadPlayer.
   */
  public static final HashMap<Player, LevelInfo> players = new HashMap<>();
  
  public static int getXp(Player p)
  {
    if (players.containsKey(p)) {
      return players.get(p).xp;
    }
    
    return 0;
  }
  
  public static void addExp(String player, int exp, boolean message)
  {
    Player p = Bukkit.getPlayer(player);
    // An offline player's gain goes straight to the database; levels there are not recalculated
    // until the next loadPlayer.
    if (p == null)
    {
      if (exp != 0) {
        MySQLHandler.AddUniversal(player, "exp", exp);
      }
      return;
    }
    if (message) {
      p.sendMessage("§8[] §9+" + exp + " Experience");
    }
    if (players.containsKey(p))
    {
      LevelInfo info = players.get(p);
      info.xp += exp;
      if (info.xp >= xpNeeded(info.level))
      {
        // exp that has not been written to the database yet
        int pendingExp = exp;
        // Loops because one gain can cross several thresholds.
        while (info.xp >= xpNeeded(info.level))
        {
          info.xp -= xpNeeded(info.level);
          info.level += 1;
          p.sendMessage(" §f████████");
          p.sendMessage(" §f███§6██§f███");
          p.sendMessage(" §f██§6████§f██");
          p.sendMessage(" §f█§6██████§f█ §7Gratulujeme!");
          p.sendMessage(" §f███§6██§f███ §7Dosáhl jsi úrovně §6" + info.level);
          p.sendMessage(" §f███§6██§f███");
          p.sendMessage(" §f███§6██§f███");
          p.sendMessage(" §f███§6██§f███");
          
          MySQLHandler.AddUniversal(player, "level", 1);
          // The database never got this call's exp, so it is taken off the amount removed; e.g.
          // level 1, xp 200, gain 100 gives 300, then level 2 with xp 50, and the stored 200 drops
          // by 250 - 100 = 150 to 50.
          MySQLHandler.RemoveUniversal(player, "exp", xpNeeded(info.level - 1) - pendingExp);
          pendingExp = 0;
          
          LevelUpEvent event = new LevelUpEvent(p, info.level);
          Bukkit.getPluginManager().callEvent(event);
        }
        
      } else if (exp != 0) {
    	  MySQLHandler.AddUniversal(player, "exp", exp);
      }
    } else if (exp != 0) {  
    	MySQLHandler.AddUniversal(player, "exp", exp);
    }
  }
  
  public static void loadPlayer(Player p)
  {
    HashMap<String, Integer> levelInfo = MySQLHandler.GetUniversal(p.getName(), "level", "exp");
    LevelInfo info = null;
    // With no stored level the player starts at level 1 with 0 experience.
    if (levelInfo.get("level") == null)
    {
      info = new LevelInfo(1, 0);
    }
    else
    {
      info = new LevelInfo(levelInfo.get("level"), levelInfo.get("exp"));
    }
    players.put(p, info);
    
    // Zero exp writes nothing to the database but runs any level-ups the stored experience already
    // covers.
    addExp(p.getName(), 0, false);
  }
  
  public static int xpNeeded(int level)
  {
    // Grows 10% per level: level 1 needs 250, level 2 needs 415.
    return (int)(1500.0 * Math.pow(1.1, level) - 1400.0);
  }
  
  public static int getLevel(Player p)
  {
    if (players.containsKey(p)) {
      return players.get(p).level;
    }
    
    return 1;
  }
  
  public static void sendLevelInfo(Player player)
  {
    int level = getLevel(player);
    int scr = getXp(player);
    int req = xpNeeded(level);
    String percentage =  String.format("%.2f", getPercentToNextLevel(player));

    player.sendMessage("§7■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
    player.sendMessage("§7■");
    player.sendMessage("§7■ Tvůj level: §6" + level + " §7(§e" + scr + "§7/§e" + req + "§7 expů)");
    player.sendMessage("§7■ " + getFormatScore(player) + " §7(" + percentage + "%)");
    player.sendMessage("§7■");
    player.sendMessage("§7■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■");
  }
  
  private static double getPercentToNextLevel(Player player)
  {
    double scr = getXp(player); double req = xpNeeded(getLevel(player));
    

    double toNext = req - scr;
    // Equals scr / req * 100 rounded to two decimals; 50 of 415 gives 12.05.
    double percentDone = Math.round((100.0 - toNext / (req * 0.01)) * 100.0);
    return percentDone / 100.0;
  }
  
  private static String getFormatScore(Player player)
  {
    String sign_done = "§6▒";String sign_miss = "§e▒";
    int parts = 15;
    double percentDone = getPercentToNextLevel(player);
    // With 12.05 percent, (int)(0.15 * 12.05) = 1 filled cell and 14 empty ones.
    int part = (int)(parts / 100.0 * percentDone);
    StringBuilder display = new StringBuilder();
    for (int i = 0; i < part; i++) {
      display.append(sign_done);
    }
    for (int i = 0; i < parts - part; i++) {
      display.append(sign_miss);
    }
    return display.toString();
  }
}
