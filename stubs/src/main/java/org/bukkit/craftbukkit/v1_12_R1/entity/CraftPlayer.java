// Stand-in for CraftBukkit (stubs/): the server's player, which keeps and prints all that it is sent.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.io.PrintStream;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_12_R1.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class CraftPlayer extends CraftEntity implements Player {

    private final String name;
    private final InetAddress address;
    private final PrintStream out;
    private final EntityPlayer handle = new EntityPlayer(this);
    private final Inventory inventory = new CraftInventory(36, "container.inventory");
    private volatile Inventory openInventory;
    /** Every line this player was shown, as the console prints it without the "[NAME] " head. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    public final List<BaseComponent[]> components = new CopyOnWriteArrayList<>();

    public CraftPlayer(String name, InetAddress address, Location location, PrintStream out) {
        super(location);
        this.name = name;
        this.address = address;
        this.out = out;
    }

    /**
     * Each message, sound, title and opened menu becomes a text line that is kept in received and
     * printed to out, where CraftBukkit sends packets to a client.
     */
    public void receive(String line) {
        received.add(line);
        out.println("[" + name + "] " + line);
    }

    public String getName() {
        return name;
    }

    public InetAddress getAddress() {
        return address;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void sendMessage(String message) {
        receive(message);
    }

    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(BaseComponent... message) {
                components.add(message);
                receive(BaseComponent.toLegacyText(message));
            }
        };
    }

    public boolean hasPermission(String permission) {
        return PermissionsEx.getUser(this).has(permission);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        receive("sound " + sound);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        receive("title: " + title + " / subtitle: " + subtitle + " / ticks " + fadeIn + " " + stay + " " + fadeOut);
    }

    /**
     * Only stores the inventory and prints its filled slots, whereas CraftBukkit fires an
     * InventoryOpenEvent, sends the window to the client and returns an InventoryView.
     */
    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        receive("opens " + inventory.getName());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                receive("  " + slot + ": " + meta.getDisplayName() + (meta.getLore() == null ? "" : " " + meta.getLore()));
            }
        }
    }

    public void closeInventory() {
        openInventory = null;
    }
}
