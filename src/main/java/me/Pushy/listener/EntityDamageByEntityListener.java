/*
 * Cancels every damage event in which another entity hits a player; damage to non-player entities
 * is left alone.
 */
package me.Pushy.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamageByEntityListener implements Listener{

	
@EventHandler
@SuppressWarnings("deprecation")
  public void onDamage(EntityDamageByEntityEvent e)
  {
	  if(e.getEntity() instanceof Player)
	  {
		  e.setCancelled(true);
	  }
  }
	
	
	
}
