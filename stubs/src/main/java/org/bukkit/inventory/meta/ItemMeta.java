// Stand-in for the Bukkit API (no reachable registry serves it): only the members this project calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();
	private Set<ItemFlag> flags = new HashSet<ItemFlag>();

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	/**
	 * Ignores ignoreLevelRestriction and always returns true, while Bukkit refuses a level above
	 * the maximum unless that flag is set and returns whether the meta changed.
	 */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		enchants.put(enchantment, level);
		return true;
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		flags.addAll(List.of(itemFlags));
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.setLore(lore);
			copy.enchants = new LinkedHashMap<Enchantment, Integer>(enchants);
			copy.flags = new HashSet<ItemFlag>(flags);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (other == null || other.getClass() != getClass()) {
			return false;
		}
		ItemMeta meta = (ItemMeta) other;
		return Objects.equals(displayName, meta.displayName) && Objects.equals(lore, meta.lore)
				&& enchants.equals(meta.enchants) && flags.equals(meta.flags);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore, enchants, flags);
	}

	/** Name and lore as a player sees them; the project's enchantments are hidden, so they show as a glint. */
	@Override
	public String toString() {
		return "\"" + displayName + "\" " + lore
				+ (enchants.isEmpty() ? "" : " (glint)");
	}
}
