// Stand-in for Bukkit's Event: something that happens, handed to the listeners.
package org.bukkit.event;

public abstract class Event {

	public abstract HandlerList getHandlers();
}
