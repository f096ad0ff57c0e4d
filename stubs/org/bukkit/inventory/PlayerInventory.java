// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;

public class PlayerInventory {
	private final Map<Material, Integer> amounts = new EnumMap<Material, Integer>(Material.class);

	public boolean contains(Material type) {
		return amounts.getOrDefault(type, 0) > 0;
	}

	public void addItem(ItemStack item) {
		// No slot or stack limit, unlike Bukkit's inventory.
		amounts.merge(item.type, item.amount, Integer::sum);
	}

	public void removeItem(ItemStack item) {
		amounts.put(item.type, Math.max(0, amounts.getOrDefault(item.type, 0) - item.amount));
	}
}
