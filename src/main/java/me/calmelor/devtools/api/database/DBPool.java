package me.calmelor.devtools.api.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.bukkit.configuration.file.FileConfiguration;

import redis.clients.jedis.Jedis;

/**
 * STYLECRAFT hands out one shared MariaDB/MySQL connection, as its callers never close it; it is
 * opened again once it has closed or gone invalid. REDIS_STATUS is the Redis connection of the
 * server status feed.
 */
public class DBPool {

    public static DBPool STYLECRAFT;
    public static Jedis REDIS_STATUS;

    private final String url;
    private final String user;
    private final String password;
    private Connection connection;

    public DBPool(String url, String user, String password) {
        this.url = url;
        this.user = user;
        this.password = password;
    }

    public static void open(FileConfiguration config) {
        STYLECRAFT = new DBPool("jdbc:mariadb://" + config.getString("mysql.host") + ":" + config.getInt("mysql.port") + "/"
                + config.getString("mysql.database"), config.getString("mysql.user"), config.getString("mysql.password"));
        REDIS_STATUS = new Jedis(config.getString("redis.host"), config.getInt("redis.port"));
    }

    /**
     * Synchronized so two threads cannot both see a dead connection and each open a new one;
     * isValid waits at most 2 seconds.
     */
    public synchronized Connection getConnection() throws SQLException {
        if (connection == null || !connection.isValid(2)) {
            try {
                // The driver sits in the plugin jar, out of the server's own class path.
                Class.forName("org.mariadb.jdbc.Driver");
            } catch (ClassNotFoundException e) {
                // Wrapped so callers deal with one exception type.
                throw new SQLException(e);
            }
            connection = DriverManager.getConnection(url, user, password);
        }
        return connection;
    }
}
