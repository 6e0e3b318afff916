/*
 * Stores and looks up named locations in YAML files. Each name is a top-level key holding X, Y, Z,
 * the world name and an arbitrary data value. Every method reloads the file from disk, so calls
 * see each other's saves but each one does a full read.
 */
package it.NorvaLin.simpleelo.util;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Localizer {

	/**
	 * Creates the file first when absent, then overwrites the five fields under name and leaves
	 * other keys as they were.
	 */
	public static final <T> void saveLocation(Location loc, File f, String name, T param) {
		if(!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		FileConfiguration fc = YamlConfiguration.loadConfiguration(f);
		fc.set(name + ".X", loc.getX());
		fc.set(name + ".Y", loc.getY());
		fc.set(name + ".Z", loc.getZ());
		fc.set(name + ".world", loc.getWorld().getName());
		fc.set(name + ".data", param);
		try {
			fc.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static final Location getLocation(File f, String name) {
		if(!f.exists() || name == null) return null;
		FileConfiguration fc = YamlConfiguration.loadConfiguration(f);
		return new Location(Bukkit.getWorld(fc.getString(name + ".world")), fc.getDouble(name + ".X"), fc.getDouble(name + ".Y"), fc.getDouble(name + ".Z"));
	}
	
	public static final boolean exists(File f, String name) {
		if(f == null || !f.exists() || name == null) return false;
		FileConfiguration fc = YamlConfiguration.loadConfiguration(f);
		return fc.contains(name);
	}
	
	/**
	 * Reverse lookup by linear scan: returns the first key whose coordinates equal loc exactly,
	 * comparing doubles with == and the world name ignoring case, or null if none match.
	 */
	public static final String getName(Location loc, File f) {
		if(!f.exists() || loc == null) return null;
		FileConfiguration fc = YamlConfiguration.loadConfiguration(f);
		for(String key : fc.getKeys(false)) {
			if(fc.getDouble(key + ".X") == loc.getX() && 
			   fc.getDouble(key + ".Y") == loc.getY() &&
			   fc.getDouble(key + ".Z") == loc.getZ() &&
			   fc.getString(key + ".world").equalsIgnoreCase(loc.getWorld().getName())) {
				return key;
			}
		}
		return null;
	}
	
	@SuppressWarnings("unchecked")
	public static final  <T> T getData(File f, String name, Class<T> dataType) {
		if(f == null || !f.exists() || name == null || dataType == null) return null;
		FileConfiguration fc = YamlConfiguration.loadConfiguration(f);
		return (T) fc.get(name + ".data");
	}
	
}
