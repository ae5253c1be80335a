// Stand-in for the Bukkit API (no reachable registry serves it): only the members this project calls.
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
