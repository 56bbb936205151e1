// Stand-in for the Bukkit API (stubs/): the enabled plug-ins by name, and the listeners' handlers.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

    private final Map<String, Plugin> plugins = new HashMap<>();
    private final List<Consumer<Event>> handlers = new ArrayList<>();

    /**
     * The plug-in counts as enabled only after onEnable returns, unlike Bukkit, where it is
     * already enabled during onEnable.
     */
    public void enablePlugin(Plugin plugin) {
        plugin.onEnable();
        plugins.put(plugin.getName(), plugin);
    }

    public boolean isPluginEnabled(String name) {
        return plugins.containsKey(name);
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    /** Each @EventHandler method of the listener's class receives the events of its parameter's type. */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                method.setAccessible(true);
                handlers.add(event -> {
                    if (method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.invoke(listener, event);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                });
            }
        }
    }

    /**
     * An exception thrown by a handler stops the later handlers and leaves this method, unlike
     * Bukkit, which logs it and goes on.
     */
    public void callEvent(Event event) {
        handlers.forEach(handler -> handler.accept(event));
    }
}
