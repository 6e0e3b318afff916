// Stand-in for WorldGuard's ProtectedRegion: a box of blocks between two corners, with its id in lowercase.
package com.sk89q.worldguard.protection.regions;

import org.bukkit.Location;

public class ProtectedRegion {

	private final String id;
	private final int[] min, max;

	public ProtectedRegion(String id, int x1, int y1, int z1, int x2, int y2, int z2) {
		this.id = id.toLowerCase();
		min = new int[] {Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2)};
		max = new int[] {Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2)};
	}

	public String getId() {
		return id;
	}

	public boolean contains(Location l) {
		int[] p = {l.getBlockX(), l.getBlockY(), l.getBlockZ()};
		for (int i = 0; i < 3; i++)
			if (p[i] < min[i] || p[i] > max[i])
				return false;
		return true;
	}
}
