/*
 * Ends a run when a name in main.spieler breaks a bed. The break is cancelled, the player is sent
 * back to spawn and the timer is stopped. The name is also removed from main.ingame, main.rmm.rm()
 * is called and the elapsed time is reported.
 */
package me.Pushy.listener;

import me.Pushy.main.Main;
import me.Pushy.utill.HighscoreTime;
import me.Pushy.utill.PlayerTeleportSpawn;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BedBreakListener implements Listener {

private Main main;
private PlayerTeleportSpawn pts;

	public BedBreakListener(Main main){
		this.main = main;
		pts = new PlayerTeleportSpawn();
	}
	
	
	// Runs last, so that no other handler undoes the cancel below.
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBedKill(BlockBreakEvent e)
	{
		Player p = e.getPlayer();
		if(main.spieler.contains(p.getName())&&(e.getBlock().getType()== Material.BED_BLOCK ||e.getBlock().getType()== Material.BED)) 
		{
	
			e.setCancelled(true);
			pts.teleport(p);
			// This HighscoreTime is a new instance, separate from the one whose startGame call in
			// UnlimitedBlockListener began the run.
			HighscoreTime ht = new HighscoreTime();
			ht.stopGame();
			main.ingame.remove(p.getName());
			p.playSound(p.getEyeLocation(), Sound.LEVEL_UP, 1, 1);
			main.rmm.rm();
			p.playSound(p.getEyeLocation(), Sound.NOTE_PLING, 1, 1);
			p.sendMessage(main.prefix + "§6Deine soeben gebrauchte Zeit beträgt " + ht.getLaufzeit() / 1000L + " Sekunden");

		}
	}	
	
}
