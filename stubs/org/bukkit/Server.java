// Stand-in for the Bukkit API and a Minecraft server.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = Bukkit.scheduler = new BukkitScheduler();
	private final World world = new World();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<String, Map<String, String>> commands;
	private final JavaPlugin plugin;

	public Server() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, String>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, new PluginDescriptionFile(description));
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return System.out::println;
	}

	public synchronized boolean line(String line) throws ReflectiveOperationException {
		String[] words = line.split(" ");
		if (line.equals("stop")) {
			plugin.onDisable();
			return false;
		} else if (words[0].equals("join") && words.length > 1) {
			Player player = new Player(this, world, words[1], line.endsWith(" op"));
			players.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (players.containsKey(words[0]) && line.startsWith(words[0] + " /")) {
			players.get(words[0]).performCommand(line.substring(words[0].length() + 2));
		} else {
			dispatchCommand(getConsoleSender(), line);
		}
		return true;
	}

	/**
	 * Returns nothing, whereas Bukkit's dispatchCommand reports whether the command was found.
	 */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		for (Map.Entry<String, Map<String, String>> command : commands.entrySet()) {
			if (command.getKey().equalsIgnoreCase(words[0])) {
				if (!plugin.onCommand(sender, new Command(command.getKey()), words[0], Arrays.copyOfRange(words, 1, words.length))) {
					sender.sendMessage(command.getValue().get("usage").replace("<command>", words[0]));
				}
				return;
			}
		}
		// A command that no plugin declares is only printed, never run; a real server would
		// execute built-in ones such as give.
		String who = sender instanceof Player player ? player.getName() + (player.isOp() ? " issued" : " may not issue") : "CONSOLE issued";
		System.out.println(who + " server command: /" + line);
	}

	public synchronized void tick() {
		// Items dropped at a player's location join that player's inventory on the next tick, with
		// none of the game's pickup delay or range.
		for (Player player : players.values()) {
			player.getLocation().items.forEach(player.getInventory()::addItem);
			player.getLocation().items.clear();
		}
		scheduler.tick();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Thread ticker = new Thread(() -> {
			try {
				while (true) {
					Thread.sleep(50);
					server.tick();
				}
			} catch (InterruptedException e) {
			}
		});
		ticker.setDaemon(true);
		ticker.start();
		Scanner in = new Scanner(System.in);
		while (server.line(in.hasNextLine() ? in.nextLine() : "stop")) {
		}
	}
}
