// Stand-in for the Bukkit API, not served here.
package org.bukkit;

public enum Sound {
	LEVEL_UP, NOTE_PLING, DIG_STONE
}
