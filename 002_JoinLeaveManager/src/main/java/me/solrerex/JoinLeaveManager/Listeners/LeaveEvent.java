/*
 * Sets the quit message from the LeaveMessage entry, with & colour codes translated and %NICK%
 * replaced by the player's name, or to an empty string when EnableLeaveMessage is not true.
 */
package me.solrerex.JoinLeaveManager.Listeners;

import me.solrerex.JoinLeaveManager.Main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LeaveEvent implements Listener{
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		if (Main.getInst().getConfig().getBoolean("EnableLeaveMessage") == true) {
				String chatMsg = ChatColor.translateAlternateColorCodes('&', Main.getInst().getConfig().getString("LeaveMessage"));
				e.setQuitMessage(chatMsg.replaceAll("%NICK%", e.getPlayer().getName()));
		} else {
			e.setQuitMessage("");
		}
	}
}
