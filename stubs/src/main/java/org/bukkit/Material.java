// Stand-in for the Bukkit API, not served here.
package org.bukkit;

public enum Material {
	AIR, SANDSTONE, BED, BED_BLOCK
}
