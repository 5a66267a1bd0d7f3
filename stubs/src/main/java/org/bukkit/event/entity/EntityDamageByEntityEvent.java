// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {

	public EntityDamageByEntityEvent(Entity entity, double damage) {
		// Keeps no damager, while Bukkit's event has getDamager.
		super(entity, DamageCause.ENTITY_ATTACK, damage);
	}
}
