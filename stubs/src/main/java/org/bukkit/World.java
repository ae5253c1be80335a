// Stand-in for the Bukkit API (no reachable registry serves it): only the members this project calls.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Firework;

/** The one world of the stand-in server; what happens in it is printed to the server's output. */
public class World {
	private final String name;
	private final PrintStream out;
	private final List<Firework> fireworks = new ArrayList<Firework>();

	public World(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public <T> T spawn(Location location, Class<T> clazz) {
		if (clazz != Firework.class) {
			throw new IllegalArgumentException("The stand-in world spawns fireworks only, not " + clazz.getSimpleName());
		}
		Firework firework = new Firework(location);
		fireworks.add(firework);
		return clazz.cast(firework);
	}

	public void spawnParticle(Particle particle, Location location, int count) {
		out.println("particle " + particle + " x" + count + " at " + location);
	}

	/** The server launches the fireworks spawned since the last call, as a tick does. */
	public List<Firework> launchFireworks() {
		List<Firework> launched = new ArrayList<Firework>(fireworks);
		fireworks.clear();
		return launched;
	}

	@Override
	public String toString() {
		return name;
	}
}
