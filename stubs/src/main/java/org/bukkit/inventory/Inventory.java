// Stand-in for the Bukkit API (no reachable registry serves it): only the members this project calls.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	/** The title, then each filled slot on a line of its own. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(title + " (" + items.length + " slots)");
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				text.append(System.lineSeparator()).append("  slot ").append(i).append(": ").append(items[i]);
			}
		}
		return text.toString();
	}
}
