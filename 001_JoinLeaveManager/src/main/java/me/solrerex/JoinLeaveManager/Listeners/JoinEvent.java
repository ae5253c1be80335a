/*
 * Runs when a player joins and applies each enabled join effect from the plugin config in turn.
 * First, for players with the update permission, it asks the update checker for the latest version
 * and reports whether it differs from this plugin's. Then it replaces or blanks the join message.
 * After that it sends a title, spawns a firework and plays a sound, each only if its flag is set.
 * The four flags are the ones toggled through the management GUI.
 */
package me.solrerex.JoinLeaveManager.Listeners;

import me.solrerex.JoinLeaveManager.Main;
import me.solrerex.JoinLeaveManager.UpdateChecker;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.meta.FireworkMeta;

public class JoinEvent implements Listener{

    @EventHandler // JOIN EVENT
    public void onJoin(PlayerJoinEvent e){

        // Both the permission and the config switch are required; either alone skips the check.
        if(e.getPlayer().hasPermission("joinleavemessages.update") &&
                        Main.getInst().getConfig().getBoolean("UPDATE_INFO_ON_JOIN")){

            // UPDATE CHECKER
            UpdateChecker uc = new UpdateChecker(Main.getInst(), 46032);
            // The callback receives a version string. Any string not exactly equal to this
            // plugin's declared version, including a newer or older one, is reported as an update.
            uc.getVersion(version ->{
                if (Main.getInst().getDescription().getVersion().equals(version)) {
                    e.getPlayer().sendMessage("[JoinLeaveMessages] No update avaliable!");
                } else {
                    e.getPlayer().sendMessage("[JoinLeaveMessages] Update avaliable!");
                }
            });
        }

        // ENABLE JOIN MESSAGE
        if(Main.getInst().getConfig().getBoolean("EnableJoinMessage")){
            // GET MESSAGE FROM CONFIG
            String chatMsg = ChatColor.translateAlternateColorCodes('&', Main.getInst().getConfig().getString("JoinMessage"));
            // SET MESSAGE
            e.setJoinMessage(chatMsg.replaceAll("%NICK%", e.getPlayer().getName()));
        }else e.setJoinMessage("");

        // ENABLE TITLE
        if(Main.getInst().getConfig().getBoolean("EnableTitle")){
            // The three numbers are ticks: 10 to fade in, 100 to stay and 10 to fade out. At 20
            // ticks a second, that is half a second, five seconds and half a second.
            Player p = e.getPlayer();
            // GET TITLE AND SUBTITLE MESSAGES
            String title = ChatColor.translateAlternateColorCodes('&', Main.getInst().getConfig().getString("Title"));
            // Colour codes are applied to the subtitle, but %NICK% is replaced only in the title.
            String subtitle = ChatColor.translateAlternateColorCodes('&', Main.getInst().getConfig().getString("Subtitle"));
            // SEND TITLE AND SUBTITLE MESSAGES
            p.sendTitle(title.replaceAll("%NICK%", p.getName()), subtitle, 10, 100, 10);
        }
        // ENABLE FIREWORK
        if(Main.getInst().getConfig().getBoolean("EnableFirework")){
            Player p = e.getPlayer();
            // SPAWN FIREWORK AT PLAYER LOCATION
            World world = p.getLocation().getWorld();
            // The firework is spawned at the player's exact location in their current world, so
            // everyone nearby sees it.
            Firework fw = world.spawn(p.getLocation(), Firework.class);
            // SET FIREWORK EFFECTS
            FireworkMeta data = fw.getFireworkMeta();
            // The two withColor calls give a single effect both colours, shown as a flickering
            // large ball.
            data.addEffects(FireworkEffect.builder().withColor(Color.WHITE)
                    .withColor(Color.RED)
                    .with(FireworkEffect.Type.BALL_LARGE)
                    .withFlicker().build());
            // Power controls how long the rocket flies before bursting; 2 sends it higher than the
            // default.
            data.setPower(2);
            fw.setFireworkMeta(data);
        }
        // ENABLE SOUND
        if(Main.getInst().getConfig().getBoolean("EnableSound")){
            // Volume and pitch 1.0 play the sound unchanged. It is played only for the joining
            // player.
            Player p = e.getPlayer();
            // PLAY SOUND
            p.playSound(p.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0F, 1.0F);
        }
    }
}
