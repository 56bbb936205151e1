// Stand-in for the Bukkit API (stubs/).
package org.bukkit.event;

/**
 * Bukkit's Event makes subclasses supply getHandlers(); this stub asks nothing of them.
 */
public abstract class Event {
}
