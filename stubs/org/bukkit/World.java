// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class World {
	public void dropItemNaturally(Location location, ItemStack item) {
		location.items.add(item);
		System.out.println("dropped " + item);
	}

	/**
	 * Only prints; unlike Bukkit, it creates and returns no entity.
	 */
	public void spawnEntity(Location location, EntityType type) {
		System.out.println("spawned " + type);
	}
}
