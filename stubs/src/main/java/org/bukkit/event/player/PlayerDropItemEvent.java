// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerDropItemEvent extends PlayerEvent {

	/**
	 * Bukkit's constructor also takes the dropped Item.
	 */
	public PlayerDropItemEvent(Player player) {
		super(player);
	}
}
