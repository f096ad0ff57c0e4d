// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static BukkitScheduler scheduler;

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}
}
