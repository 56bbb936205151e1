// Stand-in for Minecraft 1.8's NMS (stubs/): a title, a subtitle, or the times (fade in, stay, fade out,
// in ticks).
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet {

    public enum EnumTitleAction {
        TITLE, SUBTITLE, TIMES
    }

    private final String shown;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
        shown = action.name().toLowerCase() + ": " + text.getText();
    }

    public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) {
        shown = "times: " + fadeIn + "/" + stay + "/" + fadeOut;
    }

    /**
     * The real packet has no such toString; tests compare this.
     */
    @Override
    public String toString() {
        return shown;
    }
}
