package me.Pushy.utill;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Sends a player to the lobby spawn that "/sb setspawn" stores. The location file is reloaded on
 * every call, like in CommandBase; while no spawn is stored the player stays where he is.
 */
public class PlayerTeleportSpawn {

	public void teleport(Player p)
	{
		File file = new File("plugins/SpeedBlockProject/Location", "loc.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Same keys as CommandBase.setLocation("Lobby.", ...) writes.
		String path = "Lobby.";
		String world = cfg.getString(path + ".world");
		if(world == null)
		{
			return;
		}
		p.teleport(new Location(Bukkit.getWorld(world), cfg.getDouble(path + ".x"), cfg.getDouble(path + ".y"),
				cfg.getDouble(path + ".z"), (float) cfg.getDouble(path + ".yaw"), (float) cfg.getDouble(path + ".pitch")));
	}
}
