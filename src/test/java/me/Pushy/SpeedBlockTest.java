/*
 * Plays the SpeedBlock plug-in end to end through the console-driven Server. Each test loads the
 * plug-in from plugin.yml, plays lines for players A, B and C, and then checks the printed text,
 * the players, the blocks and the plug-in's public lists. The stored lobby file and the static
 * HighscoreTime.active flag outlive a single test, so start() clears both first. run() returns
 * only what was printed since its last call, so each assert sees just the output of its own lines.
 * play() builds the usual scene: A is the player with the spawn stored at 3 70 4, yaw 90, pitch
 * 10, and B watches.
 */
package me.Pushy;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import me.Pushy.main.Main;
import me.Pushy.utill.HighscoreTime;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SpeedBlockTest {
	/**
	 * P is the prefix expected before each plug-in message. SPAWN is what Location.toString gives
	 * for the spawn that play() stores, so "move A 3 70 4 90 10" becomes "world 3.0 70.0 4.0 90.0
	 * 10.0".
	 */
	static final String P = "§8[§3SpeedBlock§8] ", SPAWN = "world 3.0 70.0 4.0 90.0 10.0";
	/**
	 * This is the same file that PlayerTeleportSpawn reads. Deleting it means that no stored spawn
	 * carries over from an earlier test.
	 */
	final File loc = new File("plugins/SpeedBlockProject/Location/loc.yml");
	/**
	 * Collects everything the server and players print, because start() routes System.out here.
	 */
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;
	Main main;

	@BeforeEach
	void start() throws Exception {
		// With no file, joining players stay at the default 0 64 0 until a test runs "sb
		// setspawn".
		loc.delete();
		// The flag is static, so a timer started in one test would otherwise still be running in
		// the next.
		HighscoreTime.active = false;
		// Autoflush with UTF-8 keeps the § signs and umlauts intact when run() reads the bytes
		// back as UTF-8.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// The constructor makes this server the one that Bukkit's static methods use, including
		// p() below.
		server = new Server();
		// Enabling happens here, so the start message is already in the buffer before any line is
		// run.
		main = (Main) server.load();
	}

	/** Plays console lines; returns what was printed since the last call. */
	String run(String... lines) throws Exception {
		for (String line : lines) {
			server.run(line);
		}
		String printed = out.toString("UTF-8");
		// Without the reset, each call would also return the output of every earlier call.
		out.reset();
		return printed;
	}

	/** A joins to play, sets the spawn as op and walks off; B joins to watch. */
	void play() throws Exception {
		run("join A", "op A", "move A 3 70 4 90 10", "cmd A sb setspawn", "move A 0 64 0", "join B");
	}

	static Player p(String name) {
		// Looks only at online players, so this gives null for someone who has quit.
		return Bukkit.getPlayer(name);
	}

	@Test
	void startsAndStops() throws Exception {
		// run() with no lines returns just what load() printed while enabling.
		assertTrue(run().contains("SpeedBlock v.0.0.1 by A.Tester wurde gestartet!"));
		assertTrue(run("stop").contains("wurde gestoppt!"));
	}

	@Test
	void setspawnNeedsAnOpAndAFullCommand() throws Exception {
		String printed = run("join A", "cmd A sb", "op A", "cmd A sb", "move A 3 70 4 90 10", "cmd A sb setspawn");
		// Each of the two replies is followed by the usage line from plugin.yml, with "<command>"
		// replaced by "sb". The server prints that line whenever the executor returns false.
		assertTrue(printed.contains("[A] " + P + "§7SpeedBlock §6§lby M.Maker §8| §7Demo Version\n[A] /sb setspawn\n"));
		assertTrue(printed.contains("[A] " + P + "§7Bitte gib einen vollständigen Befehl ein!\n[A] /sb setspawn\n"));
		assertTrue(printed.contains("[A] " + P + "§7Der Lobby Spawn wurde erfolgreich gesetzt!"));
		// The plug-in writes under "Lobby." plus ".yaw", which gives the double dot. The 90 is the
		// yaw given in the move line.
		assertEquals(90, YamlConfiguration.loadConfiguration(loc).getDouble("Lobby..yaw"));
	}

	@Test
	void joiningPlayerIsEquippedAtTheSpawn() throws Exception {
		run("join A");
		// No spawn is stored yet, so A stays at the default join location.
		assertEquals("world 0.0 64.0 0.0 0.0 0.0", p("A").getLocation().toString());
		// The server keeps A's Player object across quit and join, so these changes are still
		// there when A comes back, and the second join has to undo them.
		Player a = p("A");
		a.setAllowFlight(true);
		a.setFoodLevel(5);
		a.getInventory().setItem(1, new ItemStack(Material.BED));
		// Only this second join finds a stored spawn, so it is the one that sends A there.
		run("op A", "move A 3 70 4 90 10", "cmd A sb setspawn", "move A 0 64 0", "quit A", "join A");
		assertFalse(a.getAllowFlight());
		assertEquals(20, a.getFoodLevel());
		assertNull(a.getInventory().getItem(1));
		// Everything else was cleared, and slot 0 holds a full stack of named sandstone.
		assertEquals("SANDSTONE x64 §7Sandstein", a.getInventory().getItem(0).toString());
		assertEquals(SPAWN, a.getLocation().toString());
	}

	@Test
	void secondJoinerWatchesHiddenAndFlying() throws Exception {
		// A is already playing, so B, the second to join, becomes a spectator.
		assertTrue(run("join A", "op A", "move A 3 70 4 90 10", "cmd A sb setspawn", "join B").contains("[B] " + P + "§7Du schaust nun §6A §7zu!"));
		assertEquals(asList("B"), main.zuschauer);
		assertTrue(p("B").isFlying());
		// A's hidden set holds B, which keeps the spectator out of A's sight.
		assertFalse(p("A").canSee(p("B")));
		assertEquals(SPAWN, p("B").getLocation().toString());
	}

	@Test
	void onlyThePlayerPlacesAndBreaks() throws Exception {
		play();
		// The first placement starts the shared timer and adds A to ingame. Each placement is
		// recorded in placedblocks.
		run("place A SANDSTONE 1 64 1", "place A SANDSTONE 1 64 2");
		assertTrue(new HighscoreTime().istAktiv());
		assertEquals(asList("A"), main.ingame);
		assertEquals(2, main.placedblocks.size());
		// The server takes one item from slot 0 for each placement, so 64 after two placements
		// shows the stack is topped back up.
		assertEquals(64, p("A").getInventory().getItem(0).getAmount());
		// B's placement is cancelled, so the block goes back to AIR, and B's break is cancelled
		// too. A may break his own block.
		run("place B SANDSTONE 1 64 3", "break B 1 64 1", "break A 1 64 2");
		// Each block line prints one type, in order: 1 64 3, then 1 64 1, then 1 64 2.
		assertEquals("AIR\nSANDSTONE\nAIR\n", run("block 1 64 3", "block 1 64 1", "block 1 64 2"));
	}

	@Test
	void breakingTheBedEndsTheRun() throws Exception {
		play();
		// The bed is placed and broken before any sandstone is placed. The sandstone placement
		// then starts the timed run that the next break ends.
		run("place A BED_BLOCK 1 64 9", "break A 1 64 9", "place A SANDSTONE 1 64 1", "move A 1 64 8");
		assertTrue(run("break A 1 64 9").contains("[A] " + P + "§6Deine soeben gebrauchte Zeit beträgt 0 Sekunden"));
		// The bed stays because that break is cancelled.
		assertEquals("BED_BLOCK\n", run("block 1 64 9"));
		assertEquals(SPAWN, p("A").getLocation().toString());
		assertFalse(new HighscoreTime().istAktiv());
	}

	@Test
	void fallSendsBackAndOnlyAPlayersFallRemovesBlocks() throws Exception {
		play();
		run("place A SANDSTONE 1 64 1", "move A 1 0 1", "move B 1 0 1");
		// A spectator falling into the void gets only a cancelled event, with no other output. He
		// is sent back to spawn and the game goes on.
		assertEquals("EntityDamageEvent cancelled\n", run("damage B VOID"));
		assertEquals(SPAWN, p("B").getLocation().toString());
		assertEquals(asList("A"), main.ingame);
		// The fall ends A's run at once. The placed block is removed only on the next scheduler
		// tick.
		run("damage A FALL", "tick 1");
		assertEquals(SPAWN, p("A").getLocation().toString());
		assertTrue(main.ingame.isEmpty());
		assertEquals("AIR\n", run("block 1 64 1"));
	}

	@Test
	void removalMakesEveryoneWaitThenAllMayStartAgain() throws Exception {
		play();
		run("place A SANDSTONE 1 64 1", "place A SANDSTONE 1 64 2");
		// While the blocks are being removed, the spectator B is told to wait.
		assertTrue(run("damage A FALL").contains("[B] " + P + "§7Bitte warte bis alle Blöcke gelöscht wurden!"));
		// Until removal has finished, A's placing and breaking are cancelled.
		assertEquals("BlockPlaceEvent cancelled\nBlockBreakEvent cancelled\n", run("place A SANDSTONE 1 64 3", "break A 1 64 2"));
		int[] runs = {0};
		// This counter is called on every tick from delay 0, so it counts how many ticks the
		// scheduler really ran.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(new JavaPlugin() {}, () -> runs[0]++, 0, 1);
		// The first tick removes 1 64 1 and drops it as an item. 1 64 2 is still standing
		// afterwards.
		assertTrue(run("tick 1").contains("dropped SANDSTONE x1 at world 1.0 64.0 1.0"));
		// A dropped item exists, so the pickup event fires, and PlayerItemListener cancels it.
		assertEquals("AIR\nSANDSTONE\nPlayerPickupItemEvent cancelled\n", run("block 1 64 1", "block 1 64 2", "pickup A"));
		// Six more ticks let the removal finish, and every player is told he may start again.
		assertTrue(run("tick 6").contains("[A] " + P + "§7Du kannst nun wieder starten!"));
		assertEquals("BlockPlaceEvent done\n", run("place A SANDSTONE 1 64 3"));
		// 1 tick plus 6 ticks gives 7 runs of the counter.
		assertEquals(7, runs[0]);
	}

	@Test
	void hitsHungerAndDropsAreCancelled() throws Exception {
		play();
		// Moving A to 5 5 5 fires no damage, so A is still in the run.
		run("place A SANDSTONE 1 64 1", "move A 5 5 5");
		// The hit, the hunger and the drop are each cancelled, and none of them moves A or ends
		// the run.
		assertEquals("EntityDamageByEntityEvent cancelled\nFoodLevelChangeEvent cancelled\nPlayerDropItemEvent cancelled\n",
				run("hit B A", "food A", "drop A"));
		assertEquals("world 5.0 5.0 5.0 0.0 0.0", p("A").getLocation().toString());
		assertEquals(asList("A"), main.ingame);
	}

	@Test
	void whenThePlayerQuitsASpectatorTakesOver() throws Exception {
		play();
		// C is not the player, so C quitting hands nothing over.
		assertFalse(run("join C", "quit C").contains("Du spielst"));
		run("place A SANDSTONE 1 64 1", "move B 9 9 9");
		Player a = p("A"), b = p("B");
		// A quits while in a run with one block placed, and the spectator B takes over as player.
		assertTrue(run("quit A").contains("[B] " + P + "§7Du spielst nun SpeedBlock!"));
		assertEquals(asList("B"), main.spieler);
		assertTrue(main.zuschauer.isEmpty() && main.ingame.isEmpty());
		assertFalse(b.isFlying());
		// A is offline, but his Player object still exists, and it no longer hides B.
		assertTrue(a.canSee(b));
		assertEquals("SANDSTONE x64 §7Sandstein", b.getInventory().getItem(0).toString());
		assertEquals(SPAWN, b.getLocation().toString());
		// A's block is removed on the next tick, just as after a fall.
		assertTrue(run("tick 1", "block 1 64 1").endsWith("AIR\n"));
		// Three more ticks finish the removal, so A can start again after B leaves and A rejoins.
		run("tick 3", "quit B", "join A");
		assertTrue(run("place A SANDSTONE 1 64 1").startsWith("BlockPlaceEvent done"));
	}
}
