/*
 * Loads each joining player's stored level and experience into LevelManager's in-memory cache.
 */
package me.calmelor.devtools.listeners;

import me.calmelor.devtools.level.LevelManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class LevelListener implements Listener
{
  @EventHandler
  public void onJoin(PlayerJoinEvent e)
  {
                LevelManager.loadPlayer(e.getPlayer());
  }
}
