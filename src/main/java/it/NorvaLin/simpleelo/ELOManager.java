package it.NorvaLin.simpleelo;

import it.NorvaLin.simpleelo.config.Configuration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Reads and writes the ELO of players; data.yml keeps each player's name and ELO under their UUID.
 */
public final class ELOManager {

	private ELOManager() {}

	/**
	 * A player with no stored ELO has the default one.
	 */
	public static final int getELO(OfflinePlayer p) {
		// data.yml is read from disk on every call, so a value just written by setELO is seen at
		// once and there is no cache to keep in step.
		final FileConfiguration fc = YamlConfiguration.loadConfiguration(Configuration.data);
		final String path = p.getUniqueId().toString() + ".elo";
		// contains is checked first because a stored ELO of 0 must not be mistaken for a missing
		// one.
		return fc.contains(path) ? fc.getInt(path) : Configuration.defaultELO();
	}

	public static final void setELO(OfflinePlayer p, int elo) {
		final FileConfiguration fc = YamlConfiguration.loadConfiguration(Configuration.data);
		// The name is stored beside the ELO because ELOTop reads player names from this file, not
		// from the server.
		fc.set(p.getUniqueId().toString() + ".name", p.getName());
		fc.set(p.getUniqueId().toString() + ".elo", elo);
		try {
			fc.save(Configuration.data);
		} catch (IOException e) {
			// A failed save only prints the trace, and the new ELO is lost.
			e.printStackTrace();
		}
	}

	public static final void resetELO(OfflinePlayer p) {
		setELO(p, Configuration.defaultELO());
	}

	/**
	 * The rank with the highest lowest-ELO that is not above the given ELO; below all of them, the
	 * lowest rank.
	 */
	public static final String getRank(int elo) {
		final List<Map.Entry<String, Integer>> ranks = new ArrayList<>(Configuration.ranks().entrySet());
		// Thresholds are sorted from lowest to highest, so the loop ends on the highest one
		// reached. With thresholds 0, 1100 and 1300, an ELO of 1200 gives the 1100 rank.
		ranks.sort(Map.Entry.comparingByValue());
		// An empty ranks section makes this throw.
		String rank = ranks.get(0).getKey();
		for (Map.Entry<String, Integer> r : ranks) {
			if (r.getValue() <= elo)
				rank = r.getKey();
		}
		return rank;
	}

	public static final String getRank(Player p) {
		return getRank(getELO(p));
	}

	/**
	 * Fills {player}, {elo} and {rank} with the given player's.
	 */
	public static final String placeholders(String s, OfflinePlayer p) {
		final int elo = getELO(p);
		return s.replace("{player}", p.getName()).replace("{elo}", String.valueOf(elo)).replace("{rank}", getRank(elo));
	}
}
