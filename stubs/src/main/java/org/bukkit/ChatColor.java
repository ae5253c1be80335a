// Stand-in for the Bukkit API (no reachable registry serves it): only the members this project calls.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	BLACK('0'), GREEN('a'), RED('c'), WHITE('f'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	/** Turns altColorChar followed by a colour or format code (0-9, a-f, k-o, r) into a section-sign code. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orA-FK-OR])").matcher(textToTranslate)
				.replaceAll(m -> "\u00a7" + m.group(1).toLowerCase());
	}
}
