/*
 * Lets WorldGuard regions switch ELO on or off. init binds to the WorldGuard plugin when
 * integration is enabled in the configuration. allow and deny record true or false per world and
 * region in the regions file, and isInBlockedRegion checks a player's applicable regions against
 * it. Every method other than init and isAllowed uses wg, so init must have found WorldGuard
 * first.
 */
package it.NorvaLin.simpleelo.worldguard;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import it.NorvaLin.simpleelo.SimpleELO;
import it.NorvaLin.simpleelo.config.Configuration;

import java.io.IOException;

import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public final class WorldGuardELO {

	/**
	 * Set only by init; stays null when integration is off or WorldGuard is absent.
	 */
	public static WorldGuardPlugin wg;
	
	private WorldGuardELO() {}
	
	public static final void init() {
		if(Configuration.wgIntegration()) {
			PluginManager pm = SimpleELO.instance.getServer().getPluginManager();
			Plugin plugin = pm.getPlugin("WorldGuard");
			if(plugin != null && plugin instanceof WorldGuardPlugin) {
				wg = (WorldGuardPlugin) plugin;
				if(!Configuration.regions.exists()) {
					try {
						Configuration.regions.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} else {
				SimpleELO.instance.getServer().getConsoleSender().sendMessage("§6[SimpleELO] §cCould not find WorldGuard!"); 
			}
		}
	}
	
	/**
	 * Returns true only when the world's region manager knows the region and the file saves; an
	 * unknown region writes nothing.
	 */
	public static final boolean deny(World world, String region) {
		RegionManager rm = wg.getRegionManager(world);
		if(rm != null && rm.hasRegion(region)) {
			FileConfiguration fc = YamlConfiguration.loadConfiguration(Configuration.regions);
			// Regions are keyed as world.region, by WorldGuard's lowercase id, with false meaning ELO is
			// blocked there.
			fc.set(world.getName() + "." + region.toLowerCase(), false);
			try {
				fc.save(Configuration.regions);
				return true;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}
		return false;
	}
	
	/**
	 * Wraps deny for the player's current world. On failure, error adds a line only when the
	 * region is missing, so a failed save shows just the generic message.
	 */
	public static final boolean deny(Player p, String region) {
		if(deny(p.getWorld(), region)) {
			p.sendMessage("§6[WorldGuardELO] §7ELO is now blocked in §e" + region + "§7!");
			return true;
		}
		p.sendMessage("§6[WorldGuardELO] §cUnable to do the requested operation!");
		error(p, region);
		return false;
	}
	
	public static final boolean allow(World world, String region) {
		RegionManager rm = wg.getRegionManager(world);
		if(rm != null && rm.hasRegion(region)) {
			FileConfiguration fc = YamlConfiguration.loadConfiguration(Configuration.regions);
			fc.set(world.getName() + "." + region.toLowerCase(), true);
			try {
				fc.save(Configuration.regions);
				return true;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}
		return false;
	}
	
	/**
	 * Mirrors the Player deny wrapper, for allow.
	 */
	public static final boolean allow(Player p, String region) {
		if(allow(p.getWorld(), region)) {
			p.sendMessage("§6[WorldGuardELO] §7ELO is now allowed in §e" + region + "§7!");
			return true;
		}
		p.sendMessage("§6[WorldGuardELO] §cUnable to do the requested operation!");
		error(p, region);
		return false;
	}
	
	private static final void error(Player p, String region) {
		RegionManager rm = wg.getRegionManager(p.getWorld());
		if(rm == null || !rm.hasRegion(region)) {
			p.sendMessage("   §7- §e" + region + " §7in world §e" + p.getWorld().getName() + " §7doesn't exist.");
		}
	}

	/**
	 * A world and region pair with no entry counts as allowed; only an explicit false blocks ELO.
	 */
	public static final boolean isAllowed(World world, String region) {
		FileConfiguration fc = YamlConfiguration.loadConfiguration(Configuration.regions);
		if(fc.contains(world.getName() + "." + region)) {
			return fc.getBoolean(world.getName() + "." + region);
		}
		return true;
	}
	
	public static boolean isInBlockedRegion(Player p) {
		World w = p.getWorld();
		// A world with region support off has no region manager and no blocked regions.
		RegionManager rm = wg.getRegionManager(w);
		if(rm == null) return false;
		// Every region covering the player's spot is checked, and one blocked region is enough to
		// return true, for example an allowed outer region with a denied inner one still blocks.
		ApplicableRegionSet set = rm.getApplicableRegions(p.getLocation());
		for(ProtectedRegion reg : set) {
			String s = reg.getId();
			if(isAllowed(w, s))
				continue;
			return true;
		}
		return false;
	}
	
}
