// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
	private final Server server;
	private final World world;
	private final String name;
	private final boolean op;
	private final Location location = new Location();
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(Server server, World world, String name, boolean op) {
		this.server = server;
		this.world = world;
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Ignores the vector.
	 */
	public void setVelocity(Vector velocity) {
	}

	/**
	 * Prints to System.out after the bracketed name; Bukkit shows the text in that player's chat
	 * only.
	 */
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void sendRawMessage(String message) {
		sendMessage(message);
	}

	public void performCommand(String command) {
		server.dispatchCommand(this, command);
	}
}
