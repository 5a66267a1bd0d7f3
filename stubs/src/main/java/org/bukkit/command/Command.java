// Bukkit API stand-in.
package org.bukkit.command;

public class Command {
	private final String name, usage;
	private CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() { return name; }
	public String getUsage() { return usage; }
	public CommandExecutor getExecutor() { return executor; }
	/**
	 * Bukkit keeps the executor on PluginCommand, not Command.
	 */
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
