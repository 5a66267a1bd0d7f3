// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
	/**
	 * Final and without an entity, while Bukkit's event also has setFoodLevel.
	 */
	private final int foodLevel;

	public FoodLevelChangeEvent(int foodLevel) { this.foodLevel = foodLevel; }
	public int getFoodLevel() { return foodLevel; }
}
