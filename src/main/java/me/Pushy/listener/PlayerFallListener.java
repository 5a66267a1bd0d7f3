/*
 * Catches every damage to a player except direct entity attacks, such as falls or the void. It
 * cancels the damage and teleports the player back to spawn. Names not in main.zuschauer also lose
 * their main.ingame entry and trigger main.rmm.rm().
 */
package me.Pushy.listener;

import me.Pushy.main.Main;
import me.Pushy.utill.PlayerTeleportSpawn;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class PlayerFallListener implements Listener{
	
  private PlayerTeleportSpawn pts = new PlayerTeleportSpawn();
	private Main main;
	
	public PlayerFallListener(Main main){
		this.main = main;
	}
	
@SuppressWarnings("deprecation")
@EventHandler
  public void onKill(EntityDamageEvent e)
  {
	  if(e.getEntity() instanceof Player)
	  {
		  // ENTITY_ATTACK is skipped here because EntityDamageByEntityListener cancels those hits
		  // separately.
		  if(e.getCause()!= EntityDamageEvent.DamageCause.ENTITY_ATTACK)
		  {
			  Player p = (Player)e.getEntity();
			  if(!main.zuschauer.contains(p.getName()))
			  {
				  e.setCancelled(true);
				  e.setDamage(0);
				  pts.teleport(p);
				  main.ingame.remove(p.getName());
				  main.rmm.rm();
			  }
			  else
			  {
				  e.setCancelled(true);
				  e.setDamage(0);
				  pts.teleport(p);
			  }
		  }
	  }
  }
	
}
