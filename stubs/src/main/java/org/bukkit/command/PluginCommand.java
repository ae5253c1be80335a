// Stand-in for the Bukkit API (no reachable registry serves it): only the members this project calls.
package org.bukkit.command;

/** A command from plugin.yml; its executor is the plug-in until another is set. */
public class PluginCommand extends Command {
	private final String permission;
	private CommandExecutor executor;

	public PluginCommand(String permission, CommandExecutor executor) {
		this.permission = permission;
		this.executor = executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public String getPermission() {
		return permission;
	}
}
