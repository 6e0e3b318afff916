// Stand-in for WorldGuard's RegionManager: the regions of one world, by id, in any case.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;

public class RegionManager {

	private final Map<String, ProtectedRegion> regions = new LinkedHashMap<>();

	public void addRegion(ProtectedRegion region) {
		regions.put(region.getId(), region);
	}

	public boolean hasRegion(String id) {
		return regions.containsKey(id.toLowerCase());
	}

	public ApplicableRegionSet getApplicableRegions(Location location) {
		List<ProtectedRegion> list = new ArrayList<>();
		for (ProtectedRegion region : regions.values())
			if (region.contains(location))
				list.add(region);
		return new ApplicableRegionSet(list);
	}
}
