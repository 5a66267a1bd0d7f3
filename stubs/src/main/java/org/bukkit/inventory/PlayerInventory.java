// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
	private final ItemStack[] items = new ItemStack[36];
	/** Boots, leggings, chestplate, helmet. */
	private final ItemStack[] armor = new ItemStack[4];

	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }

	public void addItem(ItemStack item) {
		// Uses the first empty slot and never merges with matching stacks. A full inventory loses
		// the item, where Bukkit returns it as leftover.
		int slot = Arrays.asList(items).indexOf(null);
		if (slot >= 0) {
			items[slot] = item;
		}
	}

	public void clear() {
		Arrays.fill(items, null);
		Arrays.fill(armor, null);
	}

	public void setArmorContents(ItemStack[] contents) {
		for (int i = 0; i < armor.length; i++) {
			armor[i] = contents == null ? null : contents[i];
		}
	}

	public void setHelmet(ItemStack item) { armor[3] = item; }
	public void setChestplate(ItemStack item) { armor[2] = item; }
	public void setLeggings(ItemStack item) { armor[1] = item; }
	public void setBoots(ItemStack item) { armor[0] = item; }
}
