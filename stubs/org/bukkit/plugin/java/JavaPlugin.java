// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private Server server;
	private PluginDescriptionFile description;
	private FileConfiguration config;

	public final void init(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public FileConfiguration getConfig() {
		// Null until reloadConfig runs; Bukkit loads the config on the first call.
		return config;
	}

	private Path configFile() {
		return Path.of("plugins", description.getName(), "config.yml");
	}

	public void reloadConfig() {
		// The file replaces the bundled config entirely; Bukkit keeps the bundled one as defaults.
		try (InputStream in = Files.exists(configFile()) ? Files.newInputStream(configFile()) : getClass().getResourceAsStream("/config.yml")) {
			config = new FileConfiguration(new Yaml().load(in));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void saveDefaultConfig() {
		if (Files.notExists(configFile())) {
			try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
				Files.createDirectories(configFile().getParent());
				Files.copy(in, configFile());
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
