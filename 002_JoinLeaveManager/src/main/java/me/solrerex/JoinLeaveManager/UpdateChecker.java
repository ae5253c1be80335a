package me.solrerex.JoinLeaveManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {
	
	private final JavaPlugin plugin;
	private final int resourceId;
	
	public UpdateChecker(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}
	
	/**
	 * Reads the newest version of the resource off the main thread and hands it to the consumer.
	 * The system property joinleavemanager.updateUrl replaces the address before the id.
	 */
	public void getVersion(final Consumer<String> consumer) {
		Bukkit.getScheduler().runTaskAsynchronously(this.plugin, () -> {
			String address = System.getProperty("joinleavemanager.updateUrl", "https://api.spigotmc.org/legacy/update.php?resource=");
			try (InputStream inputStream = new URL(address + this.resourceId).openStream(); Scanner scanner = new Scanner(inputStream)) {
				if (scanner.hasNext()) {
					consumer.accept(scanner.next());
				}
			} catch (IOException exception) {
				this.plugin.getLogger().info("Cannot look for updates: " + exception);
			}
		});
	}

}
