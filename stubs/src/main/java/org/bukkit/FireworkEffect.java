// Stand-in for the Bukkit API (no reachable registry serves it): only the members this project calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
	public enum Type {
		BALL_LARGE
	}

	private final Type type;
	private final List<Color> colors;
	private final boolean flicker;

	private FireworkEffect(Type type, List<Color> colors, boolean flicker) {
		this.type = type;
		this.colors = colors;
		this.flicker = flicker;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String toString() {
		return type + " " + colors + (flicker ? " flicker" : "");
	}

	public static final class Builder {
		private Type type;
		private final List<Color> colors = new ArrayList<Color>();
		private boolean flicker;

		public Builder withColor(Color color) {
			colors.add(color);
			return this;
		}

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public Builder withFlicker() {
			flicker = true;
			return this;
		}

		/**
		 * An empty colour list passes here, while Bukkit refuses to build an effect without
		 * colours.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(type, new ArrayList<Color>(colors), flicker);
		}
	}
}
