/*
 * Controls block breaking and placing during a run. Names in main.zuschauer can neither break nor
 * place blocks, and names in main.finished cannot break sandstone or beds or place sandstone. A
 * player's first sandstone placement, made while in main.spieler but not yet in main.ingame,
 * starts the run: the name joins main.ingame and a HighscoreTime is started. Each allowed
 * sandstone placement is recorded in main.placedblocks, and slot 0 is refilled.
 */
package me.Pushy.listener;

import me.Pushy.main.Main;
import me.Pushy.utill.HighscoreTime;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class UnlimitedBlockListener implements Listener{
	
	private Main main;
	
	public UnlimitedBlockListener(Main main){
		this.main=main;
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) 
	{
		// Bed breaks are uncancelled here too; BedBreakListener runs later at HIGHEST and cancels
		// them again for names in main.spieler.
		if(e.getBlock().getType() == Material.SANDSTONE||e.getBlock().getType()== Material.BED_BLOCK ||e.getBlock().getType()== Material.BED) 
		{
			if(!main.zuschauer.contains(e.getPlayer().getName())) 
			{
				if(!main.finished.contains(e.getPlayer().getName())) 
				{		
					e.setCancelled(false);
				}
		
				else {
					e.setCancelled(true);
				}
			}	
		}
	}
	
	@EventHandler
	public void onSpectatorBreak(BlockBreakEvent e)
	{
		// This is kept apart from onBlockBreak, which skips spectators, so the two handlers never
		// decide the same case.
		if(main.zuschauer.contains(e.getPlayer().getName())) 
		{
			
			e.setCancelled(true);
			
		}
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) 
	{
		Player p = e.getPlayer();
		if(!main.zuschauer.contains(p.getName())) 
		{
			// Placements of any other material by non-spectators are left as they are.
			if(e.getBlockPlaced().getType()==Material.SANDSTONE) 
			{
				if(!main.ingame.contains(p.getName())) 
				{
				
					if(!main.finished.contains(p.getName())) 
							{
						if(main.spieler.contains(p.getName()))
						{
							e.setCancelled(false);
						
							ItemStack block = new ItemStack(Material.SANDSTONE, 64);
						    ItemMeta blockm = block.getItemMeta();
						    blockm.setDisplayName("§7Sandstein");
						    block.setItemMeta(blockm);
						    p.getInventory().setItem(0, block);
						
							main.placedblocks.add(e.getBlockPlaced());
										
							main.ingame.add(p.getName());
						
							HighscoreTime ht = new HighscoreTime();
							ht.startGame();
							}
							}
					else {
						// This branch is reached when the name is in main.finished but not in
						// main.ingame.
						e.setCancelled(true);
						}
				}
				else {
							    
					if(!main.finished.contains(p.getName())) 
					{
						e.setCancelled(false);
						
						main.placedblocks.add(e.getBlockPlaced());
						
						ItemStack block = new ItemStack(Material.SANDSTONE, 64);
					    ItemMeta blockm = block.getItemMeta();
					    blockm.setDisplayName("§7Sandstein");
					    block.setItemMeta(blockm);
					    p.getInventory().setItem(0, block);
					}
					else {
						e.setCancelled(true);
					}
				}  			    	
			}
		}
		else 
		{
			e.setCancelled(true);
		}
	}
}
