/*
 * Reads and changes integer columns of a player's row in the hraci table, keyed by nick, over
 * connections from DBPool.STYLECRAFT. GetKredits, GetPoints and GetLuckyShards are fixed-column
 * wrappers over the single-column read. The other methods take the column name and splice it into
 * the SQL text, while the nick is bound as a parameter. A failed statement is logged to the Bukkit
 * logger instead of thrown, and each statement is closed in finally.
 */
package me.calmelor.devtools.mysql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.logging.Level;

import me.calmelor.devtools.api.database.DBPool;

import org.bukkit.Bukkit;

public class MySQLHandler {

	public static int GetKredits(String player) {
		return MySQLHandler.GetUniversal(player, "credits");
	}
	
	public static int GetPoints(String player) {
		return MySQLHandler.GetUniversal(player, "points");
	}
	
	
	public static int GetLuckyShards(String player) {
		return MySQLHandler.GetUniversal(player, "luckyshards");
	}
	
	/**
	 * Upserts: a player without a row gets one holding nick and the value, while an existing row
	 * has only this column overwritten. The value is bound as its String.valueOf text in both the
	 * insert slot and the update slot, so both parameters carry the same text.
	 */
	public static void SetUniversal(String player, String column, Object toSet) {
		PreparedStatement preparedStatement = null;
		try {
			String ps = "INSERT INTO `hraci` (`nick`," + "`" + column + "`) " + "VALUES (?,?) ON DUPLICATE KEY UPDATE " + column
					+ "=?;";
			preparedStatement = DBPool.STYLECRAFT.getConnection().prepareStatement(ps);
			preparedStatement.setString(1, player);
			preparedStatement.setString(2, String.valueOf(toSet));
			preparedStatement.setString(3, String.valueOf(toSet));
			preparedStatement.execute();
		} catch (Exception ex) {
			Bukkit.getLogger().log(Level.SEVERE, "Database update failed: ", ex);
		} finally {
			if (preparedStatement != null) {
				try {
					preparedStatement.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static int GetUniversal(String player, String column) {
		PreparedStatement preparedStatement = null;
		int currency = 0;
		try {
			// Returns 0 both when the player has no row and when the query fails; a failure is
			// logged.
			String ps = "SELECT " + column + " FROM hraci WHERE nick=?;";
			preparedStatement = DBPool.STYLECRAFT.getConnection().prepareStatement(ps);
			preparedStatement.setString(1, player);
			ResultSet res = preparedStatement.executeQuery();
			if (res.next()) {
				currency = res.getInt(column);
			}
			res.close();
		} catch (Exception e) {
			Bukkit.getLogger().log(Level.SEVERE, "Database read failed: ", e);
		} finally {
			if (preparedStatement != null) {
				try {
					preparedStatement.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		return currency;
	}

	/**
	 * Reads several columns in one query by joining the names with commas, so points and credits
	 * give SELECT points,credits. With no columns the buffer is empty, and substring(0, -1) throws
	 * before the try is reached.
	 */
	public static HashMap<String, Integer> GetUniversal(String player, String... columns) {
		PreparedStatement preparedStatement = null;
		HashMap<String, Integer> toRet = new HashMap<>();
		StringBuilder buff = new StringBuilder();
		for (String co : columns) {
			buff.append(co).append(",");
		}
		// Drops the trailing comma left by the loop.
		String column = buff.substring(0, buff.length() - 1);
		try {
			String ps = "SELECT " + column + " FROM hraci WHERE nick=?;";
			preparedStatement = DBPool.STYLECRAFT.getConnection().prepareStatement(ps);
			preparedStatement.setString(1, player);
			ResultSet res = preparedStatement.executeQuery();
			// A missing player or a failed query gives an empty map, not zeros; a failure is logged.
			if (res.next()) {
				// Values are keyed by the names as passed, and a SQL NULL reads as 0 through
				// getInt.
				for (String co : columns) {
					toRet.put(co, res.getInt(co));
				}
			}
			res.close();
		} catch (Exception ex) {
			Bukkit.getLogger().log(Level.SEVERE, "Database read failed: ", ex);
		} finally {
			if (preparedStatement != null) {
				try {
					preparedStatement.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		return toRet;
	}
	
	/**
	 * Upserts an increment: a new row starts at amount, and an existing one gets amount added, so
	 * adding 5 points to a row holding 10 leaves 15. A negative amount subtracts with no lower
	 * bound, unlike RemoveUniversal.
	 */
	public static void AddUniversal(String player, String column, int amount) {
		PreparedStatement preparedStatement = null;
		try {
			String ps = "INSERT INTO `hraci` (`nick`," + "`" + column + "`) " + "VALUES (?,'" + amount
					+ "') ON DUPLICATE KEY UPDATE " + column + "=" + column + "+" + amount + ";";
			preparedStatement = DBPool.STYLECRAFT.getConnection().prepareStatement(ps);
			preparedStatement.setString(1, player);
			preparedStatement.execute();
		} catch (Exception ex) {
			Bukkit.getLogger().log(Level.SEVERE, "Database update failed: ", ex);
		} finally {
			if (preparedStatement != null) {
				try {
					preparedStatement.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Returns true only when a row was debited. With 10 points, removing 15 matches no row and
	 * returns false, while removing 10 leaves 0 and returns true.
	 */
	public static boolean RemoveUniversal(String player, String column, int amount) {
		PreparedStatement preparedStatement = null;
		try {
			// The update checks the balance itself, so a concurrent change cannot push the balance
			// below amount. A player without a row, or with too little, changes no row and fails.
			String ps = "UPDATE hraci SET " + column + " = " + column + " - " + amount + " WHERE nick= ? AND " + column + " >= ?";
			preparedStatement = DBPool.STYLECRAFT.getConnection().prepareStatement(ps);
			preparedStatement.setString(1, player);
			preparedStatement.setInt(2, amount);
			return preparedStatement.executeUpdate() > 0;
		} catch (Exception ex) {
			Bukkit.getLogger().log(Level.SEVERE, "Chyba při odebírání: ", ex);
		} finally {
			if (preparedStatement != null) {
				try {
					preparedStatement.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		// Reached only when the update threw.
		return false;
	}
}
