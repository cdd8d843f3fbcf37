// Stand-in for CraftBukkit (stubs/): a plain server in a folder. It loads plugins/*.jar by their plugin.yml, ticks
// 20 times a second, and reads console lines that stand in for the players' clients (see handle).
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.plugin.messaging.StandardMessenger;

public class CraftServer implements Server {

    private final File folder;
    private final PrintStream out;
    private final Properties properties = new Properties();
    private final Logger logger = Logger.getLogger("Minecraft");
    private final SimplePluginManager pluginManager = new SimplePluginManager(logger);
    private final CraftScheduler scheduler = new CraftScheduler(logger);
    private final StandardMessenger messenger = new StandardMessenger();
    private final Map<String, CraftPlayer> players = new ConcurrentHashMap<>();
    private final List<Plugin> plugins = new ArrayList<>();
    private final CraftWorld world = new CraftWorld();

    public CraftServer(File folder, PrintStream out) throws IOException {
        this.folder = folder;
        this.out = out;
        File file = new File(folder, "server.properties");
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            }
        }
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File("."), System.out);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.enablePlugin(new URLClassLoader(new URL[]{jar.toURI().toURL()}, CraftServer.class.getClassLoader()));
        }
        Thread ticker = new Thread(() -> {
            while (true) {
                synchronized (server) {
                    server.scheduler.mainThreadHeartbeat();
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "Server thread");
        ticker.setDaemon(true);
        ticker.start();
        server.out.println("Done! Lines: join NAME [ADDRESS], quit NAME, chat NAME TEXT, interact NAME ENTITYNAME, "
                + "setblock X Y Z MATERIAL, use NAME X Y Z, click NAME SLOT, bungee NAME SUBCHANNEL ARGS..., stop");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (!line.trim().isEmpty()) {
                server.handle(line);
            }
        }
        server.stop();
    }

    /**
     * Loads the plugin whose plugin.yml the loader holds, and enables it.
     */
    public Plugin enablePlugin(ClassLoader loader) throws IOException, ReflectiveOperationException {
        Plugin plugin = JavaPluginLoader.loadPlugin(loader, new File(folder, "plugins"));
        plugins.add(plugin);
        out.println("Enabling " + plugin.getName());
        // onLoad is never called here, whereas CraftBukkit calls it on each loaded plugin before
        // any plugin is enabled.
        plugin.onEnable();
        return plugin;
    }

    /**
     * Runs the given number of ticks on this thread, each waiting for the async tasks it started,
     * as they would be done within a tick's 50 ms.
     */
    public synchronized void tick(int ticks) throws InterruptedException {
        for (int i = 0; i < ticks; i++) {
            scheduler.mainThreadHeartbeat();
            scheduler.awaitAsync();
        }
    }

    /**
     * One console line, as a player's client would act; returns the player it names, if any. "&" colour codes in an
     * entity name stand for "§".
     */
    public synchronized CraftPlayer handle(String line) {
        String[] args = line.trim().split(" ");
        try {
            switch (args[0]) {
                case "join":
                    return join(args[1], args.length > 2 ? args[2] : "127.0.0.1");
                case "quit":
                    // CraftBukkit puts a yellow colour code before the name in the quit message;
                    // here the text is plain.
                    String left = args[1] + " left the game";
                    pluginManager.callEvent(new PlayerQuitEvent(player(args[1]), left));
                    world.getEntities().remove(players.remove(args[1].toLowerCase()));
                    out.println(left);
                    return null;
                case "chat":
                    return chat(player(args[1]), line.trim().split(" ", 3)[2]);
                case "interact":
                    return interact(player(args[1]), ChatColor.translateAlternateColorCodes('&', line.trim().split(" ", 3)[2]));
                case "setblock":
                    world.getBlockAt(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3])).setType(Material.valueOf(args[4]));
                    return null;
                case "use":
                    CraftPlayer user = player(args[1]);
                    pluginManager.callEvent(new PlayerInteractEvent(user, Action.RIGHT_CLICK_BLOCK,
                            world.getBlockAt(Integer.parseInt(args[2]), Integer.parseInt(args[3]), Integer.parseInt(args[4]))));
                    return user;
                case "click":
                    return click(player(args[1]), Integer.parseInt(args[2]));
                case "bungee":
                    CraftPlayer source = player(args[1]);
                    ByteArrayDataOutput message = ByteStreams.newDataOutput();
                    for (int i = 2; i < args.length; i++) {
                        message.writeUTF(args[i]);
                    }
                    messenger.dispatchIncomingMessage(source, "BungeeCord", message.toByteArray());
                    return source;
                default:
                    out.println("Unknown line: " + line);
            }
        } catch (RuntimeException | IOException e) {
            logger.log(Level.WARNING, "Could not handle \"" + line + "\"", e);
        }
        return null;
    }

    private CraftPlayer player(String name) {
        CraftPlayer player = players.get(name.toLowerCase());
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    /**
     * Login, with the full server refused beforehand as a server does, then join; a refused player is kicked.
     */
    private CraftPlayer join(String name, String address) throws IOException {
        CraftPlayer player = new CraftPlayer(name, InetAddress.getByName(address), new Location(world, 0.5, 64, 0.5), out);
        boolean full = players.size() >= getMaxPlayers();
        PlayerLoginEvent login = new PlayerLoginEvent(player, "localhost", player.getAddress(),
                full ? PlayerLoginEvent.Result.KICK_FULL : PlayerLoginEvent.Result.ALLOWED, full ? "The server is full!" : "", player.getAddress());
        pluginManager.callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            player.receive("kicked: " + login.getKickMessage());
            return player;
        }
        players.put(name.toLowerCase(), player);
        world.getEntities().add(player);
        out.println(name + " joined the game");
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    private CraftPlayer chat(CraftPlayer player, String text) {
        // The event is fired with isAsynchronous false on the calling thread, whereas CraftBukkit
        // fires a client's chat off the main thread with it true and also sends each formatted
        // line to the console, which this method skips.
        AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(false, player, text, new LinkedHashSet<Player>(players.values()));
        pluginManager.callEvent(chat);
        if (!chat.isCancelled()) {
            for (Player recipient : chat.getRecipients()) {
                recipient.sendMessage(String.format(chat.getFormat(), player.getName(), chat.getMessage()));
            }
        }
        return player;
    }

    /**
     * Right-clicks the entity with that custom name, spawning an armor stand of that name beside the player when the
     * world has none (as an admin would place it).
     */
    private CraftPlayer interact(CraftPlayer player, String entityName) {
        Entity target = world.getEntities().stream().filter(e -> entityName.equals(e.getCustomName())).findFirst().orElseGet(() -> {
            Entity spawned = world.spawn(player.getLocation().add(1, 0, 0), org.bukkit.entity.ArmorStand.class);
            spawned.setCustomName(entityName);
            return spawned;
        });
        pluginManager.callEvent(new PlayerInteractAtEntityEvent(player, target));
        return player;
    }

    /**
     * A click on a slot of the open inventory; unless a handler cancels it, the item there is taken out. Slots past the
     * open inventory's are the player's own, counted from 0, and a click there shift-clicks the item into the first
     * free slot of the open inventory.
     */
    private CraftPlayer click(CraftPlayer player, int slot) {
        Inventory inventory = player.getOpenInventory();
        if (inventory == null) {
            throw new IllegalStateException(player.getName() + " has no inventory open");
        }
        boolean own = slot >= inventory.getSize();
        Inventory clicked = own ? player.getInventory() : inventory;
        int index = own ? slot - inventory.getSize() : slot;
        InventoryClickEvent click = new InventoryClickEvent(player, inventory, clicked, index);
        pluginManager.callEvent(click);
        ItemStack item = clicked.getItem(index);
        if (click.isCancelled() || item == null) {
            return player;
        }
        if (!own) {
            inventory.setItem(slot, null);
            player.receive("takes " + item.getItemMeta().getDisplayName() + " out of slot " + slot);
            return player;
        }
        for (int free = 0; free < inventory.getSize(); free++) {
            if (inventory.getItem(free) == null) {
                clicked.setItem(index, null);
                inventory.setItem(free, item);
                player.receive("moves " + item.getItemMeta().getDisplayName() + " into slot " + free);
                return player;
            }
        }
        return player;
    }

    public void stop() {
        // Plugins are disabled in the order they were enabled, whereas CraftBukkit disables them
        // in reverse load order.
        for (Plugin plugin : plugins) {
            plugin.onDisable();
        }
        scheduler.shutdown();
    }

    public CraftWorld getWorld() {
        return world;
    }

    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    public CraftScheduler getScheduler() {
        return scheduler;
    }

    public StandardMessenger getMessenger() {
        return messenger;
    }

    public Logger getLogger() {
        return logger;
    }

    public Player getPlayer(String name) {
        // Only an exact, case-insensitive name matches here, whereas CraftBukkit falls back to the
        // online player whose name starts with the given text.
        return players.get(name.toLowerCase());
    }

    public Collection<? extends Player> getOnlinePlayers() {
        // This returns the live values of the name map, which can be changed and follow no join
        // order, whereas CraftBukkit returns an unmodifiable list.
        return players.values();
    }

    public int getMaxPlayers() {
        // A value that is not a number throws NumberFormatException here, whereas the server's
        // property reader falls back to the default.
        return Integer.parseInt(properties.getProperty("max-players", "20"));
    }

    public String getMotd() {
        return properties.getProperty("motd", "A Minecraft Server");
    }

    public String getServerName() {
        return properties.getProperty("server-name", "Unknown Server");
    }

    public File getWorldContainer() {
        return folder;
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is dropped here, whereas CraftBukkit's inventory keeps it and returns it as
        // its holder.
        return new CraftInventory(size, title);
    }
}
