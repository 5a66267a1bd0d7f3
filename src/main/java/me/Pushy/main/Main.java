/*
 * Bukkit plugin entry point that owns the shared game state: the chat prefix and the lists of
 * player names and placed blocks. On enable it registers the event listeners and the "sb" command
 * executor, then creates the block-clearing helper. Most of these get this instance, so they all
 * read and change the same lists.
 */
package me.Pushy.main;

import java.io.File;
import java.util.ArrayList;

import me.Pushy.commands.CommandBase;
import me.Pushy.listener.BedBreakListener;
import me.Pushy.listener.EntityDamageByEntityListener;
import me.Pushy.listener.FoodLevelListener;
import me.Pushy.listener.PlayerConnectedListener;
import me.Pushy.listener.PlayerFallListener;
import me.Pushy.listener.PlayerItemListener;
import me.Pushy.listener.PlayerQuitListener;
import me.Pushy.listener.UnlimitedBlockListener;
import me.Pushy.utill.RemoveBlocks;

import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	/**
	 * The § codes are chat colour codes; other classes put this string in front of their messages.
	 */
	public String prefix = "§8[§3SpeedBlock§8] ";
	public ArrayList<String> zuschauer = new ArrayList<String>();
	public ArrayList<String> spieler = new ArrayList<String>();
	/**
	 * RemoveBlocks.rm turns each of these blocks into air in list order, then empties the list.
	 */
	public ArrayList<Block> placedblocks = new ArrayList<Block>();
	public ArrayList<String> ingame = new ArrayList<String>();
	/**
	 * While blocks are being cleared, RemoveBlocks adds every online player's name here and clears
	 * the list when it is done.
	 */
	public ArrayList<String> finished = new ArrayList<String>();
	
	/**
	 * Stays null until the end of onEnable, so listeners must not use it before then.
	 */
	public RemoveBlocks rmm;
	
	public void onEnable() {
		System.out.println("SpeedBlock v.0.0.1 by A.Tester wurde gestartet!");
		
		File file = new File("plugins/SpeedBlockProject/Location", "loc.yml");
		YamlConfiguration.loadConfiguration(file);
		
		onregisterevents();
		
		// getCommand returns null if "sb" is not declared in plugin.yml, which would make this
		// line throw.
		getCommand("sb").setExecutor(new CommandBase(this));
		
		rmm = new RemoveBlocks(this);
	}

	public void onDisable() {
		System.out.println("SpeedBlock v.0.0.1 by A.Tester wurde gestoppt!");
	}
	
	public void onregisterevents() {
		getServer().getPluginManager().registerEvents(new BedBreakListener(this), this);
		getServer().getPluginManager().registerEvents(new EntityDamageByEntityListener(), this);
		getServer().getPluginManager().registerEvents(new FoodLevelListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerConnectedListener(this), this);
		getServer().getPluginManager().registerEvents(new PlayerItemListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerQuitListener(this), this);
		getServer().getPluginManager().registerEvents(new UnlimitedBlockListener(this), this);
		getServer().getPluginManager().registerEvents(new PlayerFallListener(this), this);
	}
}
