/*
 * Handles the sb command for players. With the sb.use permission, "sb setspawn" stores the
 * player's current location under the Lobby path of plugins/SpeedBlockProject/Location/loc.yml,
 * and no arguments produce a prompt. Players without the permission get an info message instead.
 * The YAML file is read from disk again on every command, and setLocation writes it back straight
 * away.
 */
package me.Pushy.commands;

import java.io.File;
import java.io.IOException;

import me.Pushy.main.Main;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandBase implements CommandExecutor
{
  private Main main;
  
  
  public CommandBase(Main main){
	  this.main=main;
  }
  
  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label,
		String[] args) 
  {
	   // Console and other non-player senders get false, which Bukkit answers with the command's
	   // usage text if plugin.yml defines one.
	   if(!(sender instanceof Player)) return false;
	   Player p = (Player)sender;
	   File file = new File("plugins/SpeedBlockProject/Location", "loc.yml");
	   FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	  if(cmd.getName().equalsIgnoreCase("sb"))
	  {
		  if(p.hasPermission("sb.use"))
		  {
			  if(args.length == 0)
			  {
				  p.sendMessage(main.prefix+ "§7Bitte gib einen vollständigen Befehl ein!");
			  }
			  else if(args.length == 1 && args[0].equalsIgnoreCase("setspawn"))
			  {
				 // The path already ends in a dot, so the keys written become Lobby..world,
				 // Lobby..x, Lobby..y and so on.
				 setLocation("Lobby.", p.getLocation(), file, cfg);
				 p.sendMessage(main.prefix + "§7Der Lobby Spawn wurde erfolgreich gesetzt!");
			     return true;
			  }
		  }
		  else
		  {
			  p.sendMessage(main.prefix + "§7SpeedBlock §6§lby M.Maker §8| §7Demo Version");
		  }
	   }
	   // Every case except a successful setspawn ends here with false, including unknown
	   // subcommands, which get no message.
	   return false;
   }
  
  public void setLocation(String path, Location loc, File file, FileConfiguration cfg)
  {
	  cfg.set(path + ".world", loc.getWorld().getName());
	  cfg.set(path + ".x", loc.getX());
	  cfg.set(path + ".y", loc.getY());
	  cfg.set(path + ".z", loc.getZ());
	  cfg.set(path + ".yaw", loc.getYaw());
	  cfg.set(path + ".pitch", loc.getPitch());
	  
	  // A failed save is only printed; the method returns normally and the new values remain in
	  // cfg.
	  try
	  {
		  cfg.save(file);
	  }
	  catch (IOException e)
	  {
	      e.printStackTrace();
	  }
  }
  
}
