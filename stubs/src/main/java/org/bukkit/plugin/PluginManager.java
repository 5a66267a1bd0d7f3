// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Method> handlers = new ArrayList<Method>();

	/**
	 * Ignores the plugin, which Bukkit checks is enabled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method handler : listener.getClass().getMethods()) {
			if (handler.isAnnotationPresent(EventHandler.class)) {
				listeners.add(listener);
				handlers.add(handler);
			}
		}
	}

	/** Calls every handler whose parameter the event is an instance of, by priority, then in the order registered. */
	public void callEvent(Event event) {
		for (EventPriority priority : EventPriority.values()) {
			for (int i = 0; i < handlers.size(); i++) {
				// Unlike Bukkit, ignoreCancelled is not honored.
				if (handlers.get(i).getParameterTypes()[0].isInstance(event)
						&& handlers.get(i).getAnnotation(EventHandler.class).priority() == priority) {
					try {
						handlers.get(i).invoke(listeners.get(i), event);
					} catch (InvocationTargetException e) {
						// Bukkit logs a handler's exception rather than rethrowing it.
						throw new IllegalStateException(e.getCause());
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}
}
