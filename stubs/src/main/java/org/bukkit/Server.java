// Stand-in for the Bukkit API and a Minecraft server, which no registry here serves: it loads the
// plug-in from its plugin.yml and lets console lines play the players.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	/** Everyone who ever joined; a player keeps his state while offline. */
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final List<Player> online = new ArrayList<Player>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World("world");
	private JavaPlugin plugin;

	/**
	 * Each new Server replaces the one that Bukkit hands out, whereas Bukkit's own setServer
	 * refuses a second server.
	 */
	public Server() { Bukkit.server = this; }

	public Collection<Player> getOnlinePlayers() { return Collections.unmodifiableList(online); }

	/**
	 * Matches only the whole name, ignoring case. Bukkit's getPlayer also accepts a name prefix.
	 */
	public Player getPlayer(String name) { return online.stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null); }

	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
	public Command getPluginCommand(String name) { return commands.get(name.toLowerCase()); }

	/** Reads plugin.yml from the class path, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
			commands.put(command.getKey().toLowerCase(), new Command(command.getKey(), (String) command.getValue().get("usage")));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
		return plugin;
	}

	private boolean cancelled(Event event) {
		pluginManager.callEvent(event);
		// Prints each event's outcome as "Name cancelled" or "Name done", which a real server does
		// not do. The tests compare these lines.
		System.out.println(event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " done"));
		return event.isCancelled();
	}

	private static void announce(String message) {
		if (message != null && !message.isEmpty()) {
			System.out.println(message);
		}
	}

	private void damage(EntityDamageEvent event) {
		if (!cancelled(event)) {
			Player victim = (Player) event.getEntity();
			victim.setHealth(victim.getHealth() - event.getDamage());
		}
	}

	private Block block(String[] line, int from) {
		return world.getBlockAt(Integer.parseInt(line[from]), Integer.parseInt(line[from + 1]), Integer.parseInt(line[from + 2]));
	}

	/** Plays one console line, one player's action; returns false after "stop". */
	public boolean run(String line) {
		String[] a = line.trim().split(" +");
		Player p = a.length > 1 ? getPlayer(a[1]) : null;
		ItemStack hand = p == null ? null : p.getInventory().getItem(0);
		switch (a[0]) {
		case "join":
			// Reuses the Player object from an earlier visit, so all its state survives a quit. A
			// Minecraft server builds a new Player object at each login.
			online.add(p = players.computeIfAbsent(a[1], name -> new Player(name, new Location(world, 0, 64, 0, 0, 0))));
			PlayerJoinEvent join = new PlayerJoinEvent(p, a[1] + " joined the game");
			cancelled(join);
			announce(join.getJoinMessage());
			break;
		case "quit":
			PlayerQuitEvent quit = new PlayerQuitEvent(p, a[1] + " left the game");
			cancelled(quit);
			online.remove(p);
			announce(quit.getQuitMessage());
			break;
		case "op":
			p.setOp(true);
			break;
		case "move":
			p.teleport(new Location(world, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]),
					a.length > 6 ? Float.parseFloat(a[5]) : 0, a.length > 6 ? Float.parseFloat(a[6]) : 0));
			break;
		case "cmd":
			Command command = getPluginCommand(a[2]);
			if (!command.getExecutor().onCommand(p, command, a[2], Arrays.copyOfRange(a, 3, a.length))) {
				p.sendMessage(command.getUsage().replace("<command>", a[2]));
			}
			break;
		case "place":
			Block placed = block(a, 3);
			Material old = placed.getType();
			placed.setType(Material.valueOf(a[2]));
			if (cancelled(new BlockPlaceEvent(placed, p))) {
				placed.setType(old);
			} else if (hand != null && hand.getType() == placed.getType()) {
				hand.setAmount(hand.getAmount() - 1);
			}
			break;
		case "break":
			Block broken = block(a, 2);
			if (!cancelled(new BlockBreakEvent(broken, p))) {
				broken.setType(Material.AIR);
			}
			break;
		case "damage":
			damage(new EntityDamageEvent(p, EntityDamageEvent.DamageCause.valueOf(a[2]), 1));
			break;
		case "hit":
			damage(new EntityDamageByEntityEvent(getPlayer(a[2]), 1));
			break;
		case "food":
			FoodLevelChangeEvent food = new FoodLevelChangeEvent(p.getFoodLevel() - 1);
			if (!cancelled(food)) {
				p.setFoodLevel(food.getFoodLevel());
			}
			break;
		case "drop":
			if (hand != null && !cancelled(new PlayerDropItemEvent(p))) {
				p.getInventory().setItem(0, null);
				world.dropItemNaturally(p.getLocation(), hand);
			}
			break;
		case "pickup":
			if (!world.items.isEmpty() && !cancelled(new PlayerPickupItemEvent(p))) {
				p.getInventory().addItem(world.items.remove(0));
			}
			break;
		case "tick":
			for (int i = Integer.parseInt(a[1]); i > 0; i--) {
				scheduler.tick();
			}
			break;
		case "info":
			System.out.println(p);
			break;
		case "block":
			System.out.println(block(a, 1).getType());
			break;
		case "stop":
			plugin.onDisable();
			return false;
		default:
			System.out.println("Unknown line: " + line);
		}
		return true;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				if (!server.run(line)) {
					return;
				}
			} catch (RuntimeException e) {
				System.out.println("Cannot play '" + line + "': " + e);
			}
		}
		server.run("stop");
	}
}
