/*
 * Sends action-bar text to a player by building server chat packets through reflection. The needed
 * server classes are resolved when the object is created. On the server version matched by the old
 * flag, the text goes through a reflected serializer method as JSON. On any other version it is
 * wrapped in a text component instead. Failures are logged and their stack trace printed, and are
 * not passed to the caller.
 */
package me.zalmevia.Utils;

import java.lang.reflect.Method;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ActionBar {

	private Class<?> PacketPlayOutChat = Reflection.getNMSClass("PacketPlayOutChat");
	private Class<?> IChatBaseComponent = Reflection.getNMSClass("IChatBaseComponent");
	private Class<?> ChatComponentText = Reflection.getNMSClass("ChatComponentText");
	private Class<?> ChatSerializer;

	private Method serializeMethod;
	
	/**
	 * Picks the JSON-serializer path when the server version string equals this value, ignoring
	 * case.
	 */
	private final boolean old = Reflection.getVersion().equalsIgnoreCase("v1_8_R1.");
	
	public ActionBar(){
		if (old){
			try {
				// The serializer class and method are only looked up on that version, so they stay
				// null elsewhere.
				ChatSerializer = Reflection.getNMSClass("ChatSerializer");
				serializeMethod = ChatSerializer.getDeclaredMethod("a", String.class);
			}catch (Exception e){
				Bukkit.getLogger().warning("[KOTR] - Error creating ActionBars...");
				e.printStackTrace();
			}
		}

	}

	public void send(Player player, String message){
		// A null message becomes an empty string; otherwise & colour codes are translated first.
		message = (message == null ? "" : ChatColor.translateAlternateColorCodes('&', message));

		try {
			Object packet;
			
			if (old){
				Object chatComponent = IChatBaseComponent.cast(serializeMethod.invoke(ChatSerializer, Utils.getJSON(message)));

				packet = PacketPlayOutChat.getConstructor(IChatBaseComponent, byte.class)
						.newInstance(chatComponent, (byte) 2);
			} else {
				Object textComponent = ChatComponentText.getConstructor(String.class)
						.newInstance(message);
				
				packet = PacketPlayOutChat.getConstructor(IChatBaseComponent, byte.class)
						.newInstance(textComponent, (byte) 2);
			}
			
			Reflection.sendPacket(player, packet);
		} catch (Exception e) {
			Bukkit.getLogger().warning("[KOTR] - Error sending ActionBar...");
			e.printStackTrace();
		}
	}
}
