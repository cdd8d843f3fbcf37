// Stand-in for the Bukkit 1.12 API (stubs/): a player connected to the server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;

import net.md_5.bungee.api.chat.BaseComponent;

public interface Player extends HumanEntity {

    void sendMessage(String message);

    boolean hasPermission(String name);

    void playSound(Location location, Sound sound, float volume, float pitch);

    void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);

    Spigot spigot();

    class Spigot {

        public void sendMessage(BaseComponent... components) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
