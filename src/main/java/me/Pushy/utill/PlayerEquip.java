package me.Pushy.utill;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;

/**
 * Readies a player for a run, with the reset PlayerQuitListener gives a spectator who takes over.
 */
public class PlayerEquip {

	public void onEquipPlayer(Player p)
	{
		p.setMaxHealth(20.0D);
		p.setHealth(20.0D);
		p.getInventory().clear();
		p.getInventory().setArmorContents(null);
		p.setLevel(0);
		p.setExp(0.0F);
		p.setFoodLevel(20);
		p.setFlying(false);
		p.setAllowFlight(false);
		p.setGameMode(GameMode.SURVIVAL);
		p.setBedSpawnLocation(null);
		p.getActivePotionEffects().clear();
	}
}
