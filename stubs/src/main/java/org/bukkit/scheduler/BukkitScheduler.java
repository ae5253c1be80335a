// Stand-in for the Bukkit API (no reachable registry serves it): only the members this project calls.
package org.bukkit.scheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
		Thread thread = new Thread(task, "async task");
		thread.setDaemon(true);
		return thread;
	});

	public void runTaskAsynchronously(Plugin plugin, Runnable task) {
		executor.execute(task);
	}

	/** Lets the tasks that run finish, for up to 30 seconds, as the server stops. */
	public void shutdown() throws InterruptedException {
		executor.shutdown();
		executor.awaitTermination(30, TimeUnit.SECONDS);
	}
}
