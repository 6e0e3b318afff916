// Stand-in for a HolographicDisplays hologram: lines of text at a place, printed as they are set.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class Hologram {

	private Location location;
	private final List<String> lines = new ArrayList<>();

	Hologram(Location location) {
		this.location = location;
	}

	/**
	 * Returns nothing here, unlike HolographicDisplays, where it returns the new TextLine.
	 */
	public void appendTextLine(String text) {
		lines.add(text);
		print(text);
	}

	public void clearLines() {
		lines.clear();
	}

	public void teleport(Location location) {
		this.location = location;
		print("moved");
	}

	public void delete() {
		lines.clear();
		print("removed");
	}

	private void print(String text) {
		Bukkit.getServer().print("[hologram " + location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ() + "] " + text);
	}
}
