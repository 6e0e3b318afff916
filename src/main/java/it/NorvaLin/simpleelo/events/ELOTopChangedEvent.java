package it.NorvaLin.simpleelo.events;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called when the ELO top list changes, so the signs and holograms that show it are redrawn.
 */
public class ELOTopChangedEvent extends Event {

	/**
	 * Bukkit finds listeners through the static getHandlerList, so both methods must return this
	 * one list.
	 */
	private static final HandlerList handlers = new HandlerList();

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
