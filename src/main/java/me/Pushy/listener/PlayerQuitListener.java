/*
 * Cleans up after a player leaves. The quit message is blanked, and main.rmm.rm() runs if the
 * quitter was in main.spieler or main.ingame. If the quitter was playing and spectators are
 * waiting, one of them is promoted. The quitter's name is removed from main.spieler,
 * main.zuschauer and main.ingame only at the end, so the membership checks above still see it.
 */
package me.Pushy.listener;

import java.util.Random;

import me.Pushy.main.Main;
import me.Pushy.utill.PlayerTeleportSpawn;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerQuitListener implements Listener{

	private PlayerTeleportSpawn pts = new PlayerTeleportSpawn();
	private Main main;
	
	public PlayerQuitListener(Main main)
	{
		this.main = main;
	}
	
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){ 
		
e.setQuitMessage("");
	if(main.spieler.contains(e.getPlayer().getName())||main.ingame.contains(e.getPlayer().getName()))
	{
		
	
		main.rmm.rm();
	
	}
	// When the player quits, a random spectator takes over as player. They are moved from zuschauer to
	// spieler, reset to survival without flight, given sandstone and shown to everyone again.
	if(!main.zuschauer.isEmpty() && main.spieler.contains(e.getPlayer().getName())){
		// nextInt(size) picks an index from 0 to size-1; with three spectators it is 0, 1 or 2,
		// each equally likely.
		int i = new Random().nextInt(main.zuschauer.size());
		Player p = Bukkit.getPlayer(main.zuschauer.get(i));
	    
        main.zuschauer.remove(p.getName());
        
		// For a moment main.spieler holds both names; the quitter's is removed at the end of the
		// method.
		main.spieler.add(p.getName());
		    
		    p.setMaxHealth(20.0D);
			p.setHealth(20.0D);
			p.getInventory().clear();
			p.getInventory().setArmorContents(null);
			p.setFlying(false);
			p.setLevel(0);
			p.setExp(0.0F);
			p.setFoodLevel(20);
			p.getInventory().setHelmet(null);
			p.getInventory().setChestplate(null);
			p.getInventory().setLeggings(null);
			p.getInventory().setBoots(null);
			p.setAllowFlight(false);	
			p.setGameMode(GameMode.SURVIVAL);
			p.setBedSpawnLocation(null);
			p.getActivePotionEffects().clear();
		   
		    ItemStack block = new ItemStack(Material.SANDSTONE, 64);
			ItemMeta blockm = block.getItemMeta();
			blockm.setDisplayName("§7Sandstein");
			block.setItemMeta(blockm);
		    p.getInventory().setItem(0, block);
		    p.sendMessage(main.prefix + "§7Du spielst nun SpeedBlock!");
		   
		    pts.teleport(p);
		    // Reverses the hidePlayer calls PlayerConnectedListener made when this player joined
		    // as a spectator.
		    for (Player pl : Bukkit.getServer().getOnlinePlayers())
			{
				pl.showPlayer(p);
			}
			
                 		
	}
	main.spieler.remove(e.getPlayer().getName());
	main.zuschauer.remove(e.getPlayer().getName());
	main.ingame.remove(e.getPlayer().getName());
}
	
}
