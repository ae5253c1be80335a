// Stand-in for the Bukkit API (no reachable registry serves it): only the members this project calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String name);
}
