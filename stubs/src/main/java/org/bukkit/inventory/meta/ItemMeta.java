// Bukkit API stand-in.
package org.bukkit.inventory.meta;

/**
 * A class here, unlike Bukkit's interface.
 */
public class ItemMeta {
	private String displayName;

	public String getDisplayName() { return displayName; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
}
