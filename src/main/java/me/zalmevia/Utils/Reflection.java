/*
 * Locates NMS classes under the running server's version and sends a packet by reflectively
 * following the player's getHandle, its playerConnection field and that object's sendPacket.
 */
package me.zalmevia.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * NMS classes of the running server's version, which is read from the server's package.
 */
public class Reflection {

	/**
	 * Such as "v1_8_R3.", with the dot.
	 */
	public static String getVersion() {
		// For a server class in org.bukkit.craftbukkit.v1_8_R3, segment 3 is v1_8_R3; a package
		// with fewer segments throws ArrayIndexOutOfBoundsException.
		return Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3] + ".";
	}

	/**
	 * null when this version has no such class.
	 */
	public static Class<?> getNMSClass(String name) {
		try {
			return Class.forName("net.minecraft.server." + getVersion() + name);
		} catch (ClassNotFoundException e) {
			Bukkit.getLogger().warning("[KOTR] - No NMS class " + name);
			return null;
		}
	}

	public static void sendPacket(Player player, Object packet) throws ReflectiveOperationException {
		Object handle = player.getClass().getMethod("getHandle").invoke(player);
		Object connection = handle.getClass().getField("playerConnection").get(handle);
		connection.getClass().getMethod("sendPacket", getNMSClass("Packet")).invoke(connection, packet);
	}
}
