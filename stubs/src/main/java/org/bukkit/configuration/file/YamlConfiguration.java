// Stand-in for the Bukkit API (no reachable registry serves it): only the members this project calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** Top-level keys of a YAML file; a key it lacks is read from its defaults, if it has any. */
public class YamlConfiguration {
	private Map<String, Object> values = new LinkedHashMap<String, Object>();
	private YamlConfiguration defaults;

	public void load(File file) throws IOException, InvalidConfigurationException {
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			load(reader);
		}
	}

	@SuppressWarnings("unchecked")
	public void load(Reader reader) throws InvalidConfigurationException {
		Object data;
		try {
			data = new Yaml().load(reader);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e.getMessage());
		}
		if (data != null && !(data instanceof Map)) {
			throw new InvalidConfigurationException("Top level is not a map.");
		}
		values = new LinkedHashMap<String, Object>(data == null ? Map.of() : (Map<String, Object>) data);
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(values, writer);
		}
	}

	public void setDefaults(YamlConfiguration defaults) {
		this.defaults = defaults;
	}

	private Object get(String path) {
		return values.containsKey(path) || defaults == null ? values.get(path) : defaults.get(path);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/**
	 * A null value stays here as a key that hides the default, while Bukkit removes the key so
	 * that the default shows again.
	 */
	public void set(String path, Object value) {
		values.put(path, value);
	}
}
