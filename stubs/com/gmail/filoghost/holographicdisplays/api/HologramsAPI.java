// Stand-in for HolographicDisplays' HologramsAPI.
package com.gmail.filoghost.holographicdisplays.api;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public final class HologramsAPI {

	private HologramsAPI() {}

	/**
	 * Ignores the plugin, which HolographicDisplays records as the hologram's owner.
	 */
	public static Hologram createHologram(Plugin plugin, Location location) {
		return new Hologram(location);
	}
}
