package me.Pushy.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

/**
 * Players can neither drop nor pick up items, so the sandstone in slot 0 stays their only stack.
 */
public class PlayerItemListener implements Listener {

@EventHandler
  public void onDrop(PlayerDropItemEvent e)
  {
	  e.setCancelled(true);
  }

@EventHandler
  public void onPickup(PlayerPickupItemEvent e)
  {
	  e.setCancelled(true);
  }
}
