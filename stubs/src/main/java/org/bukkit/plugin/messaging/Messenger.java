// Stand-in for the Bukkit 1.12 API (stubs/): plugin message channels.
package org.bukkit.plugin.messaging;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public interface Messenger {

    void registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener);

    void dispatchIncomingMessage(Player source, String channel, byte[] message);
}
