/*
 * Shows a title as three packets, times, title, subtitle, each built reflectively from NMS classes
 * looked up per instance; failures are logged and swallowed, never thrown to the caller.
 */
package me.zalmevia.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Shows a title and subtitle by sending title packets through NMS reflection.
 */
public class Title {

	/**
	 * A missing class leaves null here; send then fails inside its catch.
	 */
	private Class<?> PacketPlayOutTitle = Reflection.getNMSClass("PacketPlayOutTitle");
	private Class<?> EnumTitleAction = Reflection.getNMSClass("PacketPlayOutTitle$EnumTitleAction");
	private Class<?> IChatBaseComponent = Reflection.getNMSClass("IChatBaseComponent");
	private Class<?> ChatComponentText = Reflection.getNMSClass("ChatComponentText");

	/**
	 * stay is in ticks. Every caller passes true for fade: the title fades in over 10 ticks and out
	 * over 20, Minecraft's defaults; false shows and hides it at once.
	 */
	public void send(Player player, String title, String subtitle, int stay, boolean fade) {
		try {
			// With fade and stay 60 the times packet reads 10/60/20, as EXPansionTest expects.
			Reflection.sendPacket(player, PacketPlayOutTitle.getConstructor(int.class, int.class, int.class)
					.newInstance(fade ? 10 : 0, stay, fade ? 20 : 0));
			Reflection.sendPacket(player, packet("TITLE", title));
			Reflection.sendPacket(player, packet("SUBTITLE", subtitle));
		} catch (Exception e) {
			Bukkit.getLogger().warning("[KOTR] - Error sending Title...");
			e.printStackTrace();
		}
	}

	private Object packet(String action, String text) throws Exception {
		// A null text shows nothing. '&' colour codes are translated first, as in ActionBar.
		Object textComponent = ChatComponentText.getConstructor(String.class)
				.newInstance(text == null ? "" : ChatColor.translateAlternateColorCodes('&', text));
		// getField reads the enum constant by name, so action must name one, such as TITLE; any
		// other name throws NoSuchFieldException, caught in send.
		return PacketPlayOutTitle.getConstructor(EnumTitleAction, IChatBaseComponent)
				.newInstance(EnumTitleAction.getField(action).get(null), textComponent);
	}
}
