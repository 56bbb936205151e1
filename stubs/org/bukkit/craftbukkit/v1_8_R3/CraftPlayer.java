// Stand-in for the Minecraft server (stubs/): a player with an offline-mode UUID, a world, permissions,
// experience, and an NMS handle that packets reach.
package org.bukkit.craftbukkit.v1_8_R3;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftPlayer extends CraftSender implements Player {

    private final UUID id;
    private final World world;
    private final EntityPlayer handle = new EntityPlayer(this);
    public final Set<String> permissions = new HashSet<>();
    public int exp;

    public CraftPlayer(String name, World world) {
        super(name);
        this.id = offlineUUID(name);
        this.world = world;
    }

    public static UUID offlineUUID(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public UUID getUniqueId() {
        return id;
    }

    public World getWorld() {
        return world;
    }

    /**
     * Only nodes in permissions count, unlike Bukkit's op and default permissions.
     */
    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    /**
     * Only adds to exp and prints it; CraftBukkit also updates levels and the bar.
     */
    public void giveExp(int amount) {
        exp += amount;
        System.out.println("[" + getName() + "] experience +" + amount + ", now " + exp);
    }

    public boolean isOnline() {
        return Bukkit.getPlayer(id) == this;
    }

    public Player getPlayer() {
        return isOnline() ? this : null;
    }

    public EntityPlayer getHandle() {
        return handle;
    }
}
