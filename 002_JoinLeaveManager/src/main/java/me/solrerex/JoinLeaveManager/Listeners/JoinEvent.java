/*
 * Reacts to a player joining by applying each join effect whose config flag is on. The effects are
 * an update notice for players with the update permission, the chat join message, a title, a
 * firework, a sound and a particle. Each effect reads its flag and text from the plugin config at
 * the moment of the join.
 */
package me.solrerex.JoinLeaveManager.Listeners;

import me.solrerex.JoinLeaveManager.Main;
import me.solrerex.JoinLeaveManager.UpdateChecker;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.meta.FireworkMeta;

public class JoinEvent implements Listener{
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if (e.getPlayer().hasPermission("joinleavemessages.update")) {
			if (Main.getInst().getConfig().getBoolean("UPDATE_INFO_ON_JOIN") == true) {
				UpdateChecker uc = new UpdateChecker(Main.getInst(), 46032);
				// The callback reports an update whenever the fetched version string differs in
				// any way from this plugin's version, not only when it is newer.
				uc.getVersion(version -> {
					if (Main.getInst().getDescription().getVersion().equals(version)) {
						e.getPlayer().sendMessage("[JoinLeaveMessages] No update avaliable!");
					} else {
						e.getPlayer().sendMessage("[JoinLeaveMessages] Update avaliable!");
						}
					});
			}
		}
		if (Main.getInst().getConfig().getBoolean("EnableJoinMessage") == true) {
				String chatMsg = ChatColor.translateAlternateColorCodes('&', Main.getInst().getConfig().getString("JoinMessage"));
				e.setJoinMessage(chatMsg.replaceAll("%NICK%", e.getPlayer().getName()));
		} else {
			// With the join message off, the message is set to an empty string rather than left as
			// the server default.
			e.setJoinMessage("");
		}
		if (Main.getInst().getConfig().getBoolean("EnableTitle") == true) {
			Player p = e.getPlayer();
			String title = ChatColor.translateAlternateColorCodes('&', Main.getInst().getConfig().getString("Title"));
			String subtitle = ChatColor.translateAlternateColorCodes('&', Main.getInst().getConfig().getString("Subtitle"));
			// Timings are in ticks: 10 to fade in, 100 to stay and 10 to fade out. At 20 ticks per
			// second that is 0.5 s, 5 s and 0.5 s.
			p.sendTitle(title.replaceAll("%NICK%", p.getName()), subtitle, 10, 100, 10);
		}
		if (Main.getInst().getConfig().getBoolean("EnableFirework") == true) {
			Player p = e.getPlayer();
			World world = p.getLocation().getWorld();
			Firework fw = world.spawn(p.getLocation(), Firework.class);
			FireworkMeta data = fw.getFireworkMeta();
			// Adds one large-ball burst in white and red with flicker, and power 2 sets how high
			// the firework flies before it bursts.
			data.addEffects(FireworkEffect.builder().withColor(Color.WHITE).withColor(Color.RED).with(FireworkEffect.Type.BALL_LARGE).withFlicker().build());       
            data.setPower(2);
            fw.setFireworkMeta(data);
		}
		if (Main.getInst().getConfig().getBoolean("EnableSound") == true) {
			Player p = e.getPlayer();
			p.playSound(p.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0F, 1.0F);
			}
		if (Main.getInst().getConfig().getBoolean("EnableParticle") == true) {
			Player p = e.getPlayer();
			p.getWorld().spawnParticle(Particle.FALLING_LAVA, p.getLocation(), 1);
			}
		}
	}
