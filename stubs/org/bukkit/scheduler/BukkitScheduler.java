// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private record Task(Runnable runnable, long due, long period) {
	}

	private final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
	private long ticks;
	private int lastId;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		tasks.put(++lastId, new Task(runnable, ticks + delay, period));
		return lastId;
	}

	/**
	 * Returns nothing, whereas Bukkit returns the task id.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable runnable, long delay) {
		scheduleSyncRepeatingTask(plugin, runnable, delay, 0);
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	public void tick() {
		ticks++;
		for (int id : new ArrayList<Integer>(tasks.keySet())) {
			Task task = tasks.get(id);
			if (task != null && task.due() <= ticks) {
				tasks.remove(id);
				if (task.period() > 0) {
					tasks.put(id, new Task(task.runnable(), ticks + task.period(), task.period()));
				}
				task.runnable().run();
			}
		}
	}
}
