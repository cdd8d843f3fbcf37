/*
 * Runs one chest-opening animation for a player and awards the prize. The constructor marks the
 * chest block busy and hides the names of armor stands in the same block column. It then starts a
 * repeating task that draws a shrinking particle column and spins a skull stand. When the
 * countdown reaches 10, the task cancels itself and end() draws a prize, shows it on two stands
 * and grants its permission. end() also schedules cleanup 35 ticks later, which frees the block
 * and restores the hidden names.
 */
package me.calmelor.devtools.luckychest;

import java.util.HashMap;
import java.util.Map;

import me.calmelor.devtools.DevToolsMain;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class OpenLuckyChest {

    Player player;
    Location loc;
    /**
     * Saved names and visibility, keyed by stand, so that the cleanup can restore each stand
     * exactly.
     */
    private HashMap<ArmorStand, String> wasRemoved = new HashMap<>();
    private HashMap<ArmorStand, Boolean> wasVisible = new HashMap<>();

    ArmorStand as;
    ArmorStand as_name;
    /**
     * The countdown starts at 40. Frames run at y = 39 down to 11, which is 29 frames, and the run
     * that reaches 10 ends the animation. With a 2-tick period that is about 60 ticks in all.
     */
    private int y = 40;
    private int TimerID;

    public OpenLuckyChest(Player player, Location loc){
        this.player = player;
        this.loc = loc;
        LuckyChestManager.inOpening.add(loc.getBlock());
        for(ArmorStand as : loc.getWorld().getEntitiesByClass(ArmorStand.class)){
            // Only block X and Z are compared, so stands at any height above or below the chest
            // are hidden.
            if(as.getLocation().getBlock().getX() == loc.getBlock().getX() && as.getLocation().getBlock().getZ() == loc.getBlock().getZ()){
                wasRemoved.put(as, as.getCustomName());
                wasVisible.put(as, as.isCustomNameVisible());
                as.setCustomNameVisible(false);
                as.setCustomName("");
            }
        }
        animate();
        player.sendMessage("§8[] §7Otevíráš §e§lLuckyTruhlu");
    }

    public void animate() {
        player.playSound(player.getLocation(), Sound.BLOCK_PORTAL_AMBIENT, 1, 1);
        TimerID = Bukkit.getScheduler().scheduleSyncRepeatingTask(DevToolsMain.getInstance(), () -> {
            y--;
            if (y == 10) {
                Bukkit.getScheduler().cancelTask(TimerID);
                end();
            } else {
                Location location = loc.clone().add(0, 0.75d, 0);
                // Each particle sits 0.05 above the last. At y = 39 the column runs up to 0.75 +
                // 1.95 = 2.7 blocks above loc, and it shortens each frame.
                for (int x = 0; x < y; x++) {
                    location.getWorld().spawnParticle(Particle.SPELL_INSTANT, location.add(0, 0.05d, 0), 1);
                }
                // add changes location in place, so tospawn is the same object, one block below
                // the column top.
                Location tospawn = location.add(0, -1, 0);
                // Yaw grows by 6 each frame and wraps from above 174 to -180.
                if (tospawn.getYaw() > 174) {
                    tospawn.setYaw(-180f);
                } else {
                    tospawn.setYaw(tospawn.getYaw() + 6);
                }
               // Writing the yaw back to loc carries the rotation into the next frame, because
               // each frame clones loc.
               loc.setYaw(tospawn.getYaw());
                // The stand is spawned on the first frame and only teleported afterwards.
                if (as == null) {
                    as = location.getWorld().spawn(tospawn, ArmorStand.class);
                    as.setGravity(false);
                    as.setVisible(false);
                    as.setSmall(true);
                    as.setHelmet(Utils.getSkull("luck"));
                } else {
                    as.teleport(tospawn);
                }
            }
        }, 2L, 2L);
    }

    public void end(){
        // Removes the spinning skull stand. The as field is then reused for the prize stand.
        if(as != null) as.remove();
        // Scheduled before the win is picked, so the chest is freed and the names restored even
        // when the pick throws.
        Bukkit.getScheduler().scheduleSyncDelayedTask(DevToolsMain.getInstance(), () -> {
            // The lambda reads the field when it runs, so this removes the prize stand spawned
            // below, not the skull stand.
            as.remove();
            if (as_name != null) as_name.remove();
            LuckyChestManager.inOpening.remove(loc.getBlock());
            for(Map.Entry<ArmorStand, String> e : wasRemoved.entrySet()){
                e.getKey().setCustomName(e.getValue());
                e.getKey().setCustomNameVisible(wasVisible.get(e.getKey()));
            }
            wasRemoved.clear();
        }, 35L);
        LuckyItem win = LuckyChestManager.getWinItem();
        for(int i = 0; i < 60; i++)loc.getWorld().spawnParticle(Particle.FIREWORKS_SPARK, loc, 10);
        player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1, 1);
        // Faces the prize stand toward the player. getYawOpposite turns -90 into 90 and 30 into
        // -150.
        loc.setYaw(getYawOpposite(player.getLocation().getYaw()));
        as = loc.getWorld().spawn(loc, ArmorStand.class);
        as.setGravity(false);
        as.setVisible(false);
        as.setSmall(true);
        as.setHelmet(win.getItem());
        as.setCustomNameVisible(false);

        // add moves loc itself up 0.15, so the name stand floats just above the prize stand.
        as_name = loc.getWorld().spawn(loc.add(0, 0.15d, 0), ArmorStand.class);
        as_name.setGravity(false);
        as_name.setVisible(false);
        as_name.setSmall(true);
        as_name.setCustomNameVisible(true);
        as_name.setCustomName(win.getDisplayname());
        player.sendMessage("§8[] §e§lGratulace! §7Vyhrál jsi " + win.getDisplayname());
        PermissionsEx.getUser(player.getName()).addPermission(win.getPermissionToGive());
        // A chance below 20 counts as a rare win, and every player in the chest's world hears the
        // dragon sound.
        if(win.getChance() < 20){
            for(Player p : loc.getWorld().getEntitiesByClass(Player.class)){
                p.playSound(p.getLocation(), Sound.ENTITY_ENDERDRAGON_DEATH, 10, 10);
            }
        }
    }

    private float getYawOpposite(float yaw){
        if(yaw < 0){
            return yaw + 180f;
        } else {
            return yaw - 180f;
        }
    }

}
