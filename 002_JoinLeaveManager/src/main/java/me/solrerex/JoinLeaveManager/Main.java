/*
 * Plug-in entry point: on enable it stores itself in a static field that the listeners read
 * through getInst, writes the default config if none exists yet, registers the join, click and
 * leave listeners, and becomes the executor of the joinleavemanager command. That command opens
 * the menu built by GUI.manager for a player and refuses the console.
 */
package me.solrerex.JoinLeaveManager;

import me.solrerex.JoinLeaveManager.GUI.GUI;
import me.solrerex.JoinLeaveManager.Listeners.ClickEvent;
import me.solrerex.JoinLeaveManager.Listeners.JoinEvent;
import me.solrerex.JoinLeaveManager.Listeners.LeaveEvent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static Main inst;
	
	public static Main getInst() {
		return inst;
	}
	
	@Override
	public void onEnable() {
		// Set first, because the listeners registered below read the plug-in through getInst and
		// would get null before this line.
		inst = this;
		saveDefaultConfig();
		
		Bukkit.getPluginManager().registerEvents(new JoinEvent(), this);
		Bukkit.getPluginManager().registerEvents(new ClickEvent(), this);
		Bukkit.getPluginManager().registerEvents(new LeaveEvent(), this);
		
		getCommand("joinleavemanager").setExecutor(this);
	}
	
	/**
	 * /joinleavemanager (alias /jlm) opens the menu; plugin.yml keeps it to holders of
	 * joinleavemessages.manager.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("[JoinLeaveMessages] Only players can open the menu.");
			return true;
		}
		Player p = (Player) sender;
		p.openInventory(GUI.manager(p));
		return true;
	}

}
