// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class Location {
	final List<ItemStack> items = new ArrayList<ItemStack>();
}
