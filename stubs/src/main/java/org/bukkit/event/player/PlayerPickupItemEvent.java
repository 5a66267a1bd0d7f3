// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerPickupItemEvent extends PlayerEvent {

	/**
	 * Bukkit's constructor also takes the Item and remaining count.
	 */
	public PlayerPickupItemEvent(Player player) {
		super(player);
	}
}
