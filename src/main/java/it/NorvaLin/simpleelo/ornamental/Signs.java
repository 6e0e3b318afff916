/*
 * Keeps leaderboard signs in the world in step with the stored sign list and the ELO ranking. Each
 * key in the signs file holds a sign's coordinates and a 1-based leaderboard position as data.
 * update walks the keys and writes the configured lines for that ranking entry. On wall signs it
 * also sets that player's head above the supporting block, and it drops keys whose block is no
 * longer a sign.
 */
package it.NorvaLin.simpleelo.ornamental;

import it.NorvaLin.simpleelo.ELOManager;
import it.NorvaLin.simpleelo.ELOTop;
import it.NorvaLin.simpleelo.config.Configuration;
import it.NorvaLin.simpleelo.util.Localizer;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.block.Skull;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.material.Attachable;
import org.bukkit.material.MaterialData;

public final class Signs {

	private Signs() {}
	
	/**
	 * Drops the file entry matching this sign's location and saves, then clears the block even if
	 * saving failed.
	 */
	public static final void remove(Sign s) {
		if(s == null) return;
		Location l = s.getLocation();
		FileConfiguration fc = YamlConfiguration.loadConfiguration(Configuration.signs);
		fc.set(Localizer.getName(l, Configuration.signs), null);
		try {
			fc.save(Configuration.signs);
		} catch (IOException e) {
			e.printStackTrace();
		}
		s.getBlock().setType(Material.AIR);
	}
	
	/**
	 * Cleans up the file only, for keys whose block is no longer a sign.
	 */
	private static final void remove(Location l) {
		if(l == null) return;
		FileConfiguration fc = YamlConfiguration.loadConfiguration(Configuration.signs);
		fc.set(Localizer.getName(l, Configuration.signs), null);
		try {
			fc.save(Configuration.signs);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static final boolean isELOSign(Sign s) {
		if(Localizer.getName(s.getLocation(), Configuration.signs) != null)
			return true;
		return false;
	}
	
	public static Block getAttachedBlock(Block b) {
		final MaterialData data = b.getState().getData();
		// Non-attachable blocks are treated as resting on the block below
		BlockFace face = BlockFace.DOWN;
		if (data instanceof Attachable) {
			face = ((Attachable) data).getAttachedFace();
		}
		return b.getRelative(face);
	}
	
	public static final void update() {
		FileConfiguration fc = YamlConfiguration.loadConfiguration(Configuration.signs);
		List<Map.Entry<String, Integer>> top = ELOTop.getTop();
		String[] lines = Configuration.Sign.getLines();
		for(String key : fc.getKeys(false)) {
			Location l = Localizer.getLocation(Configuration.signs, key);
			// A missing data value reads as 0, which lands in the placeholder case below.
			int pos = fc.getInt(key + ".data");
			if(l == null) continue;
			Block b = l.getWorld().getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ());
			if(b == null || !(b.getState() instanceof Sign)) {
				remove(l);
				continue;
			}
			String name;
			Integer elo;
			try {
				// Data 3 shows top.get(2), the third entry; data 0 asks for index -1 and throws.
				Map.Entry<String, Integer> entry = top.get(pos - 1);
				name = entry.getKey();
				elo = entry.getValue();
			} catch (IndexOutOfBoundsException | NullPointerException e) {
				name = "[Nobody]";
				elo = Configuration.defaultELO();
			}
			Sign s = (Sign) b.getState(); 
			for(int i=0; i<lines.length; i++) {
				s.setLine(i, lines[i].replace("{position}", String.valueOf(pos))
							.replace("{elo}", elo.toString())
							.replace("{player}", name)
							.replace("{rank}", ELOManager.getRank(elo)));
			}
			s.update();
			// Wall signs get the player's head placed on top of the block they hang on
			if(s.getType() == Material.WALL_SIGN) {
				// For example, a wall sign hung on a block at y=64 gets its head at y=65 above
				// that block, not above the sign.
				Block head = s.getWorld().getBlockAt(getAttachedBlock(s.getBlock()).getLocation().add(0, 1, 0));
				head.setType(Material.SKULL);
				Skull skull = (Skull) head.getState();
				skull.setSkullType(SkullType.PLAYER);
				skull.setOwner(name);
				skull.update();
			}
		}
	}
}
