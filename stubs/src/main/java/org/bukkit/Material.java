// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	AIR, SANDSTONE, BED, BED_BLOCK
}
