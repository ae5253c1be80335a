// Stand-in for the Bukkit API (no reachable registry serves it): only the members this project calls.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** A player of the stand-in server: what the player is sent is printed to the server's output. */
public class Player implements HumanEntity, CommandSender {
	private final String name;
	private final boolean op;
	private final World world;
	private final PrintStream out;
	private Inventory openInventory;

	public Player(String name, boolean op, World world, PrintStream out) {
		this.name = name;
		this.op = op;
		this.world = world;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	/** Every permission here defaults to op, as the plug-in's do. */
	@Override
	public boolean hasPermission(String name) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		out.println("[to " + name + "] " + message);
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		out.println("[title to " + name + "] " + title + " / " + subtitle + " (" + fadeIn + ", " + stay + ", " + fadeOut + " ticks)");
	}

	public Location getLocation() {
		return new Location(world, 0, 64, 0);
	}

	public World getWorld() {
		return world;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		out.println("[sound to " + name + "] " + sound + " at " + location + ", volume " + volume + ", pitch " + pitch);
	}

	/** The stand-in has no client to send the inventory to. */
	public void updateInventory() {
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		out.println(name + " opens the menu " + inventory);
	}

	/** The menu this player has open, or null; the stand-in server clicks in it. */
	public Inventory getOpenInventory() {
		return openInventory;
	}
}
