package it.NorvaLin.simpleelo;

import it.NorvaLin.simpleelo.config.Configuration;
import it.NorvaLin.simpleelo.events.ELOTopChangedEvent;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The ranking of all players with a stored ELO, highest first.
 */
public final class ELOTop {

	private static List<Map.Entry<String, Integer>> top = new ArrayList<>();

	private ELOTop() {}

	/**
	 * Rebuilds the ranking from data.yml and calls an ELOTopChangedEvent when it is not the same as
	 * before.
	 */
	public static final void reloadTop() {
		final FileConfiguration fc = YamlConfiguration.loadConfiguration(Configuration.data);
		final List<Map.Entry<String, Integer>> list = new ArrayList<>();
		// Every top-level key of data.yml is taken as a player. A missing elo reads as 0.
		for (String key : fc.getKeys(false))
			list.add(new AbstractMap.SimpleEntry<>(fc.getString(key + ".name"), fc.getInt(key + ".elo")));
		// List.sort is stable, so players with equal ELO keep the order of the file.
		list.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
		// SimpleEntry compares name and value, so the event fires only when a name, an ELO or the
		// order changes.
		if (!list.equals(top)) {
			top = list;
			SimpleELO.instance.getServer().getPluginManager().callEvent(new ELOTopChangedEvent());
		}
	}

	public static final List<Map.Entry<String, Integer>> getTop() {
		return top;
	}
}
