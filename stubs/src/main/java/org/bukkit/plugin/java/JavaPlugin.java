// Stand-in for the Bukkit API (no reachable registry serves it): only the members this project calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/** The plug-in's config is config.yml in its data folder, over the config.yml in its jar as defaults. */
public abstract class JavaPlugin implements Plugin, CommandExecutor {
	private PluginDescriptionFile description;
	private File dataFolder;
	private Map<String, PluginCommand> commands;
	private Logger logger;
	private YamlConfiguration config;

	/** Called by the stand-in server after it creates the plug-in, before onEnable. */
	public final void init(String name, PluginDescriptionFile description, File dataFolder, Map<String, PluginCommand> commands) {
		this.description = description;
		this.dataFolder = dataFolder;
		this.commands = commands;
		this.logger = Logger.getLogger(name);
	}

	public void onEnable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public YamlConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = new YamlConfiguration();
		File file = new File(dataFolder, "config.yml");
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			if (file.exists()) {
				config.load(file);
			}
			if (in != null) {
				YamlConfiguration defaults = new YamlConfiguration();
				defaults.load(new InputStreamReader(in, StandardCharsets.UTF_8));
				config.setDefaults(defaults);
			}
		} catch (IOException | InvalidConfigurationException e) {
			logger.log(Level.SEVERE, "Cannot load " + file, e);
		}
	}

	/** Copies the jar's config.yml into the data folder unless one is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			return;
		}
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			dataFolder.mkdirs();
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Cannot save " + file, e);
		}
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public Logger getLogger() {
		return logger;
	}
}
