/*
 * Prepares the server folder, its properties and permissions files, the database rows and a Redis
 * connection, then builds the server and enables DevTools on it. Tests drive players through run,
 * which starts the server if needed, and read results back with last and value.
 */
package me.calmelor.devtools;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.PreparedStatement;

import me.calmelor.devtools.api.database.DBPool;
import me.calmelor.devtools.mysql.MySQLHandler;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;

import redis.clients.jedis.Jedis;

/**
 * One stand-in server for all tests, in target/test-server, with DevTools enabled from its
 * plugin.yml against the MariaDB and Redis of config.yml. Tests name their own players.
 */
public class TestServer {

    static CraftServer server;
    /** A connection of the tests' own, beside the status feed's. */
    static Jedis redis;

    static final String PERMISSIONS = "groups:\n"
            + "  default: {prefix: '&7', suffix: '&f', permissions: [sc.rewards.hrac]}\n"
            + "  BOSS: {prefix: '&b[BOSS] ', suffix: '&b', permissions: [sc.rewards.hrac, sc.rewards.boss]}\n";

    /**
     * Synchronized so that callers on several threads build the server once; each later call
     * returns that same server and leaves the database rows as they are.
     */
    static synchronized CraftServer start() throws Exception {
        if (server == null) {
            File folder = new File("target/test-server");
            folder.mkdirs();
            // Both files are written before the CraftServer is built, because its constructor
            // reads server.properties; max-players=100 keeps the many named test players below the
            // count at which a join is refused, 20 without it.
            Files.write(new File(folder, "server.properties").toPath(), "server-name=devtools-test\nmax-players=100\n".getBytes(StandardCharsets.UTF_8));
            Files.write(new File(folder, "permissions.yml").toPath(), PERMISSIONS.getBytes(StandardCharsets.UTF_8));
            FileConfiguration config = FileConfiguration.loadConfiguration(new File("src/main/resources/config.yml"));
            DBPool.open(config);
            redis = new Jedis(config.getString("redis.host"), config.getInt("redis.port"));
            sql("DELETE FROM hraci");
            sql("DELETE FROM bungeecord");
            sql("DELETE FROM lucky_items");
            sql("INSERT INTO bungeecord (ip) VALUES (?)", "127.0.0.1");
            // Each row group binds four values around a literal 0 in its third column, so the
            // twelve values fill three rows: kit.never with 0, kit.rare with 10 and kit.common
            // with 30.
            sql("INSERT INTO lucky_items VALUES (?, ?, 0, ?, ?), (?, ?, 0, ?, ?), (?, ?, 0, ?, ?)",
                    "&7Nikdy", "kit.never", 0, "STONE", "&6Vzácný", "kit.rare", 10, "GOLD_INGOT", "&aBěžný", "kit.common", 30, "EMERALD");
            server = new CraftServer(folder, System.out);
            // The plugin is enabled after the tables are seeded, so its onEnable already sees
            // these rows.
            server.enablePlugin(TestServer.class.getClassLoader());
        }
        return server;
    }

    static void sql(String statement, Object... values) throws Exception {
        try (PreparedStatement ps = DBPool.STYLECRAFT.getConnection().prepareStatement(statement)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.execute();
        }
    }

    /**
     * A console line as the player's client acts, then one tick with its async work done.
     */
    static CraftPlayer run(String line) throws Exception {
        // Because start() is called here, a test can begin with run alone; the player is whatever
        // handle returns, which is null for quit or setblock lines and for lines that fail.
        CraftPlayer player = start().handle(line);
        server.tick(1);
        return player;
    }

    static String last(CraftPlayer player) {
        return player.received.get(player.received.size() - 1);
    }

    static int value(String nick, String column) {
        return MySQLHandler.GetUniversal(nick, column);
    }
}
