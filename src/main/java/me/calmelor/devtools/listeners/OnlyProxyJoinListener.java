/*
 * Runs at monitor priority on each login. Whitelist, ban and full-server refusals are reissued
 * with this server's own message (a ban keeps its existing message) and return early, so the
 * address check is skipped for them.
 */
package me.calmelor.devtools.listeners;

import me.calmelor.devtools.security.OnlyProxy;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class OnlyProxyJoinListener
  implements Listener
{
  @EventHandler(priority=EventPriority.MONITOR)
  public void onLogin(PlayerLoginEvent e)
  {
    // Disallowing again with the same result only replaces the kick message.
    if (e.getResult() == PlayerLoginEvent.Result.KICK_WHITELIST)
    {
      e.disallow(PlayerLoginEvent.Result.KICK_WHITELIST, "§cServer je aktuálně v rekonstrukci.");
      return;
    }
    if (e.getResult() == PlayerLoginEvent.Result.KICK_BANNED)
    {
      e.disallow(PlayerLoginEvent.Result.KICK_BANNED, e.getKickMessage());
      return;
    }
    if (e.getResult() == PlayerLoginEvent.Result.KICK_FULL)
    {
      e.disallow(PlayerLoginEvent.Result.KICK_FULL, "§cServer je plný.");
      return;
    }    
    
    // Every other login is refused unless OnlyProxy accepts the connecting address; a refusal
    // another plugin made stays.
    if (!OnlyProxy.CheckIP(e.getAddress().getHostAddress())) {
      e.disallow(PlayerLoginEvent.Result.KICK_OTHER, "§cO toto se nepokoušej.");
    }
  }
}
