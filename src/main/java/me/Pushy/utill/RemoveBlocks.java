/*
 * Clears the game's placed blocks one at a time on a repeating server task, dropping a sandstone
 * item for each one, then tells players they can start again. Players are marked as finished while
 * this runs.
 */
package me.Pushy.utill;

import me.Pushy.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class RemoveBlocks{


	
	private static Main main;
	
	public RemoveBlocks(Main main) {
		// The field is static, so every instance shares the Main passed in most recently.
		RemoveBlocks.main = main;
	}
	
	public static int i = 0;
	
	public void rm() {
		// With nothing placed, no message is sent and no task starts.
		if(!main.placedblocks.isEmpty()) {
			for(Player all : Bukkit.getOnlinePlayers()) {
				main.finished.add(all.getName());
				all.sendMessage(main.prefix+"§7Bitte warte bis alle Blöcke gelöscht wurden!");
			}
			i = 0;
			// Runs on the main thread every 3 ticks starting now, so 20 blocks take about 60
			// ticks.
			Bukkit.getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {

				@Override
				public void run() {
					if(i < main.placedblocks.size()) {
						Block block = main.placedblocks.get(i++);
						block.setType(Material.AIR);
						
						for(Player all : Bukkit.getOnlinePlayers()) {
							all.playSound(all.getEyeLocation(), Sound.DIG_STONE, 1, 1);
						}
						
						block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.SANDSTONE));
					} else {
						for(Player all : Bukkit.getOnlinePlayers()) {
							all.playSound(all.getEyeLocation(), Sound.NOTE_PLING, 1, 1);
							all.sendMessage(main.prefix+"§7Du kannst nun wieder starten!");
						}
						main.finished.clear();
						main.placedblocks.clear();
						// Cancels every task this plugin has scheduled, not only this one, which
						// ends the loop.
						Bukkit.getScheduler().cancelTasks(main);
					}
				}
			}, 0, 3);
		}
	}
}
