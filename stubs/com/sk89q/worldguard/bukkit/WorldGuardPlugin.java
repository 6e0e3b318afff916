// Stand-in for the WorldGuard plug-in: keeps the regions of each world; a world where no region was defined has region support off and no manager.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {

	private final Map<String, RegionManager> managers = new HashMap<>();

	public RegionManager getRegionManager(World world) {
		return managers.get(world.getName());
	}

	public void addRegion(World world, ProtectedRegion region) {
		managers.computeIfAbsent(world.getName(), k -> new RegionManager()).addRegion(region);
	}
}
