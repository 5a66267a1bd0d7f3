/*
 * Decides on join whether the newcomer plays or watches. When main.spieler holds exactly one name,
 * the newcomer goes into main.zuschauer, is reset, allowed to fly, teleported to spawn and hidden
 * from every online player. Otherwise the name is added to main.spieler, and the player is
 * equipped through PlayerEquip, given sandstone and teleported. For example, an empty list makes
 * the first joiner a player, while the second joiner sees size one and watches.
 */
package me.Pushy.listener;

import me.Pushy.main.Main;
import me.Pushy.utill.PlayerEquip;
import me.Pushy.utill.PlayerTeleportSpawn;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerConnectedListener implements Listener{

private Main main;
private PlayerTeleportSpawn pts;
private PlayerEquip pe;
	
	public PlayerConnectedListener(Main main){
		this.main = main;
		pts = new PlayerTeleportSpawn();
		pe = new PlayerEquip();
	}

	@EventHandler
    public void onJoin(PlayerJoinEvent e)
    {
	  Player p = e.getPlayer();
	 if(main.spieler.size()==1){
		 main.zuschauer.add(p.getName());
			
			 pts.teleport(p);
			e.setJoinMessage("");
		
			// With the size at one, index 0 is the single player being watched.
			p.sendMessage(main.prefix + "§7Du schaust nun §6" + main.spieler.get(0) + " §7zu!");
			p.setAllowFlight(true);
			p.setFlying(true);
			p.setMaxHealth(20.0D);
			p.setHealth(20.0D);
			p.getInventory().clear();
			p.getInventory().setArmorContents(null);
			p.setLevel(0);
			p.setExp(0.0F);
			p.setFoodLevel(20);
			p.getInventory().setHelmet(null);
			p.getInventory().setChestplate(null);
			p.getInventory().setLeggings(null);
			p.getInventory().setBoots(null);
			p.setBedSpawnLocation(null);
			p.getActivePotionEffects().clear();
			p.playSound(p.getEyeLocation(), Sound.LEVEL_UP, 1, 1);
			
			for (Player pl : Bukkit.getServer().getOnlinePlayers())
			{
				pl.hidePlayer(p);
			}
			
		 return;
	 }
	 main.spieler.add(p.getName());
	pe.onEquipPlayer(p);

	e.setJoinMessage("");
	p.playSound(p.getEyeLocation(), Sound.LEVEL_UP, 1, 1);
   
    
    // This is set after onEquipPlayer, so the stack replaces whatever that call put into hotbar
    // slot 0.
    ItemStack block = new ItemStack(Material.SANDSTONE, 64);
    ItemMeta blockm = block.getItemMeta();
    blockm.setDisplayName("§7Sandstein");
    block.setItemMeta(blockm);
    p.getInventory().setItem(0, block);

    pts.teleport(p);
    }
	 
}
