/*
 * Static helpers reading Bukkit's online players and building JSON chat text.
 */
package me.zalmevia.Utils;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Utils {

	public static Collection<? extends Player> getOnlinePlayers() {
		return Bukkit.getOnlinePlayers();
	}

	/**
	 * The text as a JSON text component, such as {"text":"Hi"}.
	 */
	public static String getJSON(String text) {
		// Backslashes are escaped before quotes so the added backslashes aren't doubled: a"b gives
		// {"text":"a\"b"}.
		return "{\"text\":\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
	}
}
