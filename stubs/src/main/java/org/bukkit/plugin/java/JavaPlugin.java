// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

	public Server getServer() { return Bukkit.getServer(); }

	/**
	 * Bukkit also returns null when another plugin owns the command.
	 */
	public Command getCommand(String name) { return getServer().getPluginCommand(name); }
	public void onEnable() {}
	public void onDisable() {}
}
