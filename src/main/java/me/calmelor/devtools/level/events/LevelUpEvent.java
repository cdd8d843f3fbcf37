/*
 * Bukkit event fired by LevelManager once per level gained, carrying the player and the level just
 * reached; the static handler list is what Bukkit's event system looks up for this event type.
 */
package me.calmelor.devtools.level.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class LevelUpEvent extends Event
{
  private static final HandlerList handlers = new HandlerList();
  int level;
  Player p;
  
  public HandlerList getHandlers()
  {
    return handlers;
  }
  
  public static HandlerList getHandlerList()
  {
    return handlers;
  }
  
  public LevelUpEvent(Player p, int level)
  {
    this.level = level;
    this.p = p;
  }
  
  public int getLevel()
  {
    return this.level;
  }
  
  public Player getPlayer()
  {
    return this.p;
  }
}
