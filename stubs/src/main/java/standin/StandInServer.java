// Stand-in for a Minecraft server (none can be had here): it loads one plug-in as a server does and
// lets a person play it from the console. It is no part of the plug-in.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Builds a console-driven server around one plug-in. The constructor reads plugin.yml, maps each
 * command name and alias (lower-cased) to one PluginCommand, and then initialises and enables the
 * plug-in. handle then turns each console line into a join, quit, click or command and passes the
 * resulting events to the listeners registered with the shared PluginManager. Unlike a real
 * server, it loads a single plug-in from the given class loader rather than every jar in a plugins
 * folder, and it has no tick loop: work happens only while a console line is handled.
 */
public class StandInServer {
	private static final String HELP = "Console lines: join NAME [op] | quit NAME | NAME /command args | /command args | click NAME SLOT | stop";

	private final PrintStream out;
	private final World world;
	private final PluginManager pluginManager;
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, PluginCommand> commandsByLabel = new HashMap<String, PluginCommand>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final CommandSender console;

	/** Loads the plug-in whose plugin.yml the loader finds, with its data folder in root/plugins/NAME, and enables it. */
	@SuppressWarnings("unchecked")
	public StandInServer(ClassLoader loader, File root, PrintStream out) throws Exception {
		this.out = out;
		this.world = new World("world", out);
		this.pluginManager = new PluginManager(out);
		this.console = new CommandSender() {
			@Override
			public void sendMessage(String message) {
				out.println("[to console] " + message);
			}

			@Override
			public boolean hasPermission(String name) {
				return true;
			}
		};
		Bukkit.setServer(pluginManager, scheduler);
		Map<String, Object> yml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			if (in == null) {
				throw new IllegalArgumentException("No plugin.yml found");
			}
			yml = new Yaml().load(in);
		}
		String name = (String) yml.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) yml.getOrDefault("commands", Map.of());
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			Map<String, Object> settings = entry.getValue() == null ? Map.of() : entry.getValue();
			PluginCommand command = new PluginCommand((String) settings.get("permission"), plugin);
			commands.put(entry.getKey().toLowerCase(), command);
			commandsByLabel.put(entry.getKey().toLowerCase(), command);
			Object aliases = settings.getOrDefault("aliases", List.of());
			for (Object alias : aliases instanceof List ? (List<Object>) aliases : List.of(aliases)) {
				commandsByLabel.put(alias.toString().toLowerCase(), command);
			}
		}
		String version = String.valueOf(yml.get("version"));
		plugin.init(name, new PluginDescriptionFile(version), new File(root, "plugins/" + name), commands);
		out.println("Enabling " + name + " v" + version);
		plugin.onEnable();
	}

	/** Carries out one console line and prints what came of it. A handler that throws is reported and the server goes on. */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].isEmpty()) {
				return;
			} else if (words[0].startsWith("/")) {
				dispatch(console, line.trim().substring(1));
			} else if (words[0].equals("join") && words.length >= 2) {
				join(words[1], words.length > 2 && words[2].equals("op"));
			} else if (words[0].equals("quit") && words.length == 2) {
				quit(words[1]);
			} else if (words[0].equals("click") && words.length == 3) {
				click(words[1], Integer.parseInt(words[2]));
			} else if (words.length >= 2 && words[1].startsWith("/")) {
				Player player = players.get(words[0]);
				if (player == null) {
					out.println(words[0] + " is not online.");
				} else {
					dispatch(player, line.trim().substring(words[0].length()).trim().substring(1));
				}
			} else {
				out.println(HELP);
			}
		} catch (RuntimeException e) {
			out.println("Error while handling '" + line.trim() + "':");
			e.printStackTrace(out);
		}
		for (Firework firework : world.launchFireworks()) {
			out.println(firework);
		}
	}

	private void join(String name, boolean op) {
		Player player = new Player(name, op, world, out);
		players.put(name, player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00a7e" + name + " joined the game");
		pluginManager.callEvent(event);
		chat(event.getJoinMessage());
	}

	private void quit(String name) {
		Player player = players.remove(name);
		if (player == null) {
			out.println(name + " is not online.");
			return;
		}
		PlayerQuitEvent event = new PlayerQuitEvent(player, "\u00a7e" + name + " left the game");
		pluginManager.callEvent(event);
		chat(event.getQuitMessage());
	}

	private void chat(String message) {
		if (message != null && !message.isEmpty()) {
			out.println("[chat] " + message);
		}
	}

	private void click(String name, int slot) {
		Player player = players.get(name);
		Inventory menu = player == null ? null : player.getOpenInventory();
		if (menu == null) {
			out.println(name + " has no menu open.");
			return;
		}
		ItemStack item = menu.getItem(slot);
		InventoryClickEvent event = new InventoryClickEvent(player, menu, item);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			out.println("click on slot " + slot + " cancelled; slot " + slot + ": " + menu.getItem(slot));
		} else if (item != null) {
			// A click that is not cancelled simply clears the slot here, where a real server would
			// move the item onto the player's cursor.
			menu.setItem(slot, null);
			out.println(name + " took " + item + " out of slot " + slot);
		} else {
			out.println("slot " + slot + " is empty");
		}
	}

	private void dispatch(CommandSender sender, String text) {
		String[] words = text.split("\\s+");
		PluginCommand command = commandsByLabel.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: /" + words[0]);
		} else if (command.getPermission() != null && !sender.hasPermission(command.getPermission())) {
			sender.sendMessage("You don't have permission to use /" + words[0] + ".");
		} else {
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** Waits for the asynchronous tasks that run, as a stopping server does. */
	public void stop() throws InterruptedException {
		scheduler.shutdown();
		out.println("Server stopped.");
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("Usage: java -jar stand-in-server.jar <plug-in jar>");
			System.exit(2);
		}
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, StandInServer.class.getClassLoader());
		StandInServer server = new StandInServer(loader, new File("."), out);
		out.println(HELP);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.handle(line);
		}
		server.stop();
	}
}
