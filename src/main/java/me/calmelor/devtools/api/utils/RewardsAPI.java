/*
 * Defines the fixed set of claimable rewards and creates the RewardsManager that serves them.
 * getManager returns null until register has run, and each call to register builds a fresh
 * manager, which registers its own listeners and menu. Each Reward pairs a name used for its
 * database column, a menu title and lore, a cooldown in milliseconds, a permission suffix checked
 * as sc.rewards.<suffix>, and a lambda that grants experience, points and, for the last reward,
 * credits.
 */
package me.calmelor.devtools.api.utils;

import me.calmelor.devtools.api.currencies.KreditsAPI;
import me.calmelor.devtools.api.currencies.PointsAPI;
import me.calmelor.devtools.dailyrewards.Reward;
import me.calmelor.devtools.dailyrewards.RewardsManager;

import org.bukkit.entity.Player;

public class RewardsAPI {

    static RewardsManager manager = null;

    public static void register()
    {
      // The first cooldown is 1000*60*60*20 = 72,000,000 ms, or twenty hours. The others are
      // 1000*60*60*24*30 = 2,592,000,000 ms, or thirty days, which exceeds the int range, so the
      // leading 1000L keeps the product a long.
      manager = new RewardsManager(new Reward[]{
              new Reward("Day", "§e§lDenní Odměna",new String[]{"", "§7Získáš:", "§9§l+ 100 Zkušeností", "§6§l+ 150 StylePoints",},1000L * 60L * 60L * 20L, "hrac", player -> {
                 LevelAPI.addXp(player, 100);
                 PointsAPI.addPoints(player, 150);
              }),
              new Reward("VIP", "§a§lMěsíční VIP Odměna", new String[]{"", "§7Získáš:", "§9§l+ 500 Zkušeností", "§6§l+ 1000 StylePoints",},1000L * 60 * 60 * 24 * 30, "vip", player -> {
                  LevelAPI.addXp(player, 500);
                  PointsAPI.addPoints(player,1000);
              }),
              new Reward("PLUS", "§3§lMěsíční VIP+ Odměna", new String[]{"", "§7Získáš:", "§9§l+ 1000 Zkušeností", "§6§l+ 1000 StylePoints",},1000L * 60 * 60 * 24 * 30, "vipplus", player -> {
                  LevelAPI.addXp(player, 1000);
                  PointsAPI.addPoints(player, 1000);
              }),
              new Reward("SPONZOR", "§6§lMěsíční SPONZOR Odměna", new String[]{"", "§7Získáš:", "§9§l+ 1000 Zkušeností", "§6§l+ 1000 StylePoints",},1000L * 60 * 60 * 24 * 30, "sponzor", player -> {
                  LevelAPI.addXp(player, 1000);
                  PointsAPI.addPoints(player, 1000);
              }),
              new Reward("BOSS", "§b§lMěsíční BOSS Odměna", new String[]{"", "§7Získáš:", "§9§l+ 1500 Zkušeností", "§6§l+ 1000 StylePoints", "§2§l+1 StyleKredit"},1000L * 60 * 60 * 24 * 30, "boss", player -> {
                  LevelAPI.addXp(player, 1500);
                  PointsAPI.addPoints(player, 1000);
                  KreditsAPI.addKredits(player.getName(), 1);
              })
      });
    }

    public static RewardsManager getManager()
    {
        return manager;
    }
}
