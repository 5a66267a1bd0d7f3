// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.TreeSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/** A player; what he gets is printed as "[NAME] ...". */
public class Player implements Entity, CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<String> hidden = new TreeSet<String>();
	private Location location, bedSpawn;
	private boolean op, allowFlight, flying;
	private double health = 20, maxHealth = 20;
	private int level, foodLevel = 20;
	private float exp;
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() { return name; }

	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	/** Ops have every permission. */
	public boolean hasPermission(String permission) { return op; }
	public void setOp(boolean op) { this.op = op; }
	public Location getLocation() { return location; }

	public Location getEyeLocation() {
		return new Location(location.getWorld(), location.getX(), location.getY() + 1.62, location.getZ(), location.getYaw(), location.getPitch());
	}

	public boolean teleport(Location location) {
		// Moves the player at once and always returns true. No PlayerTeleportEvent is fired, as it
		// would be on a server.
		this.location = location;
		return true;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) { sendMessage("sound " + sound); }

	public boolean getAllowFlight() { return allowFlight; }

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
		flying &= allowFlight;
	}

	public boolean isFlying() { return flying; }
	/**
	 * Accepts flying even when flight is not allowed, where Bukkit throws
	 * IllegalArgumentException.
	 */
	public void setFlying(boolean flying) { this.flying = flying; }
	public double getHealth() { return health; }
	/**
	 * Takes any value, while Bukkit throws for health below 0 or above the maximum.
	 */
	public void setHealth(double health) { this.health = health; }
	public void setMaxHealth(double maxHealth) { this.maxHealth = maxHealth; }
	public void setLevel(int level) { this.level = level; }
	public void setExp(float exp) { this.exp = exp; }
	public int getFoodLevel() { return foodLevel; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
	public void setBedSpawnLocation(Location bedSpawn) { this.bedSpawn = bedSpawn; }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
	public PlayerInventory getInventory() { return inventory; }
	/** A copy, as on a server; no effects are given here. */
	public List<Object> getActivePotionEffects() { return new ArrayList<Object>(); }
	public boolean canSee(Player player) { return !hidden.contains(player.name); }

	public void hidePlayer(Player player) {
		if (player != this) {
			hidden.add(player.name);
		}
	}

	public void showPlayer(Player player) { hidden.remove(player.name); }

	@Override
	public String toString() {
		return name + " at " + location + ", flying " + flying + " (allowed " + allowFlight + "), " + gameMode + ", health " + health + "/"
				+ maxHealth + ", food " + foodLevel + ", level " + level + ", slot 0: " + inventory.getItem(0)
				+ ", hides " + hidden;
	}
}
