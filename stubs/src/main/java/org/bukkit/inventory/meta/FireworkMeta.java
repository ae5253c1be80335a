// Stand-in for the Bukkit API (no reachable registry serves it): only the members this project calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {
	private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();
	private int power;

	public void addEffects(FireworkEffect... effects) {
		this.effects.addAll(List.of(effects));
	}

	public void setPower(int power) {
		this.power = power;
	}

	@Override
	public FireworkMeta clone() {
		FireworkMeta copy = (FireworkMeta) super.clone();
		copy.effects = new ArrayList<FireworkEffect>(effects);
		return copy;
	}

	@Override
	public String toString() {
		return "power " + power + ", effects " + effects;
	}
}
