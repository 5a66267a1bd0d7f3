/*
 * Cancels every food level change for every player, so hunger stays where it is.
 */
package me.Pushy.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodLevelListener implements Listener {

@EventHandler
  public void onFood(FoodLevelChangeEvent e)
  {
	  e.setCancelled(true);
  }
	
}
