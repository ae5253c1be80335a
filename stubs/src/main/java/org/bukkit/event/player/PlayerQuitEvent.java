// Stand-in for the Bukkit API (no reachable registry serves it): only the members this project calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent {
	private final Player player;
	private String quitMessage;

	public PlayerQuitEvent(Player player, String quitMessage) {
		this.player = player;
		this.quitMessage = quitMessage;
	}

	public Player getPlayer() {
		return player;
	}

	public void setQuitMessage(String quitMessage) {
		this.quitMessage = quitMessage;
	}

	public String getQuitMessage() {
		return quitMessage;
	}
}
