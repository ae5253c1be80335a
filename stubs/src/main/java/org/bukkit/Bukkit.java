// Stand-in for the Bukkit API (no reachable registry serves it): only the members this project calls.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static PluginManager pluginManager;
	private static BukkitScheduler scheduler;

	private Bukkit() {
	}

	/** Called by the stand-in server when it starts. */
	public static void setServer(PluginManager pluginManager, BukkitScheduler scheduler) {
		Bukkit.pluginManager = pluginManager;
		Bukkit.scheduler = scheduler;
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}
}
