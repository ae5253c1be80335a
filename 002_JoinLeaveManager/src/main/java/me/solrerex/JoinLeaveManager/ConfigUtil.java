package me.solrerex.JoinLeaveManager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Reads and writes one YAML file in the plugin's data folder. The files are lower case on disk,
 * so "Config" is config.yml, the file that getConfig() reads.
 */
public class ConfigUtil {
	
	private final JavaPlugin plugin;
	private final File file;
	private final YamlConfiguration config = new YamlConfiguration();
	
	public ConfigUtil(String name, JavaPlugin plugin) throws IOException, InvalidConfigurationException {
		this.plugin = plugin;
		this.file = new File(plugin.getDataFolder(), name.toLowerCase() + ".yml");
		config.load(file);
	}
	
	public boolean getBoolean(String path) {
		return config.getBoolean(path);
	}
	
	public void set(String path, Object value) {
		config.set(path, value);
	}
	
	/**
	 * Writes the file and reloads the plugin's config, so the next join and the next menu read the
	 * saved values.
	 */
	public void save() throws IOException {
		config.save(file);
		plugin.reloadConfig();
	}

}
