// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	final Material type;
	final int amount;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	/**
	 * Gives "1 EGG" for one egg, unlike Bukkit's ItemStack{EGG x 1} form.
	 */
	public String toString() {
		return amount + " " + type;
	}
}
