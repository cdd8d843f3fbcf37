// Stand-in for the Bukkit 1.12 API (stubs/): hands an incoming message to its channel's listeners.
package org.bukkit.plugin.messaging;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class StandardMessenger implements Messenger {

    private final Map<String, List<PluginMessageListener>> incoming = new ConcurrentHashMap<>();

    public void registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener) {
        // This ignores the plugin and accepts duplicate registrations, which Bukkit rejects with
        // an exception.
        incoming.computeIfAbsent(channel, c -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void dispatchIncomingMessage(Player source, String channel, byte[] message) {
        for (PluginMessageListener listener : incoming.getOrDefault(channel, Collections.emptyList())) {
            listener.onPluginMessageReceived(channel, source, message);
        }
    }
}
