/*
 * Builds the 36-slot settings menu from the plugin config. Each feature gets a wool toggle showing
 * its current flag, and the join message, leave message and title also get a sign below their
 * toggle. Each sign previews the configured text for the viewing player. ClickEvent writes redrawn
 * toggles back into these same slot numbers.
 */
package me.solrerex.JoinLeaveManager.GUI;

import me.solrerex.JoinLeaveManager.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class GUI {
	
	public static Inventory manager(Player p) {
		// A null holder and 36 slots give four rows of nine, so slots 10–12 and 14–16 sit in the
		// second row and 19–21 sit directly below 10–12.
		Inventory i = Bukkit.createInventory(null, 36, ChatColor.BLACK + "" + ChatColor.BOLD + "JoinLeaveManager");
		
		i.setItem(10, Items.enableJoinItem(Main.getInst().getConfig().getBoolean("EnableJoinMessage")));
		i.setItem(19, Items.getJoinMessage(p));
		
		i.setItem(11, Items.enableLeaveItem(Main.getInst().getConfig().getBoolean("EnableLeaveMessage")));
		i.setItem(20, Items.getLeaveMessage(p));
		
		i.setItem(12, Items.enableTitle(Main.getInst().getConfig().getBoolean("EnableTitle")));
		i.setItem(21, Items.getTitle(p));
		
		i.setItem(14, Items.enableFirework(Main.getInst().getConfig().getBoolean("EnableFirework")));
		
		i.setItem(15, Items.enableSound(Main.getInst().getConfig().getBoolean("EnableSound")));
		
		i.setItem(16, Items.enableParticle(Main.getInst().getConfig().getBoolean("EnableParticle")));
		
		return i;
		
	}

}
