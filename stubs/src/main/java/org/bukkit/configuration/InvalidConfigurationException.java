// Stand-in for the Bukkit API (no reachable registry serves it): only the members this project calls.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
	public InvalidConfigurationException(String message) {
		super(message);
	}
}
