// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<Runnable, long[]>();
	private final Map<Runnable, JavaPlugin> owners = new HashMap<Runnable, JavaPlugin>();
	private long currentTick;

	/** A delay of 0 runs the task on the next tick. */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {currentTick + Math.max(delay, 1), period});
		owners.put(task, plugin);
	}

	public void cancelTasks(JavaPlugin plugin) { tasks.keySet().removeIf(task -> owners.get(task) == plugin); }

	/** Runs the tasks that are due; a task may cancel tasks while it runs. */
	public void tick() {
		currentTick++;
		for (Runnable task : new ArrayList<Runnable>(tasks.keySet())) {
			long[] times = tasks.get(task);
			if (times != null && times[0] <= currentTick) {
				times[0] += times[1];
				task.run();
			}
		}
	}
}
