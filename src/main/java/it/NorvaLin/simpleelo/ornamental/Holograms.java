package it.NorvaLin.simpleelo.ornamental;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import it.NorvaLin.simpleelo.ELOManager;
import it.NorvaLin.simpleelo.ELOTop;
import it.NorvaLin.simpleelo.SimpleELO;
import it.NorvaLin.simpleelo.config.Configuration;
import it.NorvaLin.simpleelo.util.Localizer;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public final class Holograms {

	/**
	 * The live holograms by name; holograms.yml keeps each one's place and top position.
	 */
	private static final Map<String, Hologram> holograms = new HashMap<>();

	private Holograms() {}

	/**
	 * This is the live map, so changing it changes which holograms update and remove see.
	 */
	public static final Map<String, Hologram> getHolograms() {
		return holograms;
	}

	public static final void create(Location loc, String name, int position) {
		create(loc, name, position, false);
	}

	/**
	 * With onlySave, the new place is saved and the live hologram is left to the caller to move.
	 */
	public static final void create(Location loc, String name, int position, boolean onlySave) {
		// This is saved before the onlySave check, so holograms.yml always gets the new place and
		// position.
		Localizer.saveLocation(loc, Configuration.holograms, name, position);
		if (onlySave)
			return;
		final Hologram h = HologramsAPI.createHologram(SimpleELO.instance, loc);
		// put returns the hologram the name had before. Deleting it keeps a recreated name from
		// leaving an old hologram in the world.
		final Hologram old = holograms.put(name, h);
		if (old != null)
			old.delete();
		update(h, position);
	}

	/**
	 * Shows the saved holograms again, as at start.
	 */
	public static final void load() {
		final FileConfiguration fc = YamlConfiguration.loadConfiguration(Configuration.holograms);
		for (String key : fc.getKeys(false))
			holograms.put(key, HologramsAPI.createHologram(SimpleELO.instance, Localizer.getLocation(Configuration.holograms, key)));
		// This redraws every hologram in the map, not only the ones just loaded.
		update();
	}

	public static final void update() {
		for (Map.Entry<String, Hologram> e : holograms.entrySet())
			update(e.getValue(), Localizer.getData(Configuration.holograms, e.getKey(), Integer.class));
	}

	private static final void update(Hologram h, int pos) {
		final List<Map.Entry<String, Integer>> top = ELOTop.getTop();
		// A position past the end of the top list shows a placeholder player at the default ELO.
		final boolean inTop = pos > 0 && pos <= top.size();
		// Positions count from 1. With one player in the top, position 2 shows [Nobody].
		final String name = inTop ? top.get(pos - 1).getKey() : "[Nobody]";
		final int elo = inTop ? top.get(pos - 1).getValue() : Configuration.defaultELO();
		// Lines are cleared first, since appendTextLine adds to whatever is already shown.
		h.clearLines();
		for (String line : Configuration.Hologram.getLines()) {
			h.appendTextLine(line.replace("{position}", String.valueOf(pos))
					.replace("{elo}", String.valueOf(elo))
					.replace("{player}", name)
					.replace("{rank}", ELOManager.getRank(elo)));
		}
	}

	/**
	 * Deletes the hologram and its saved entry; false when no hologram has that name.
	 */
	public static final boolean remove(String name) {
		// The name must match the key exactly. An unknown name leaves holograms.yml untouched.
		final Hologram h = holograms.remove(name);
		if (h == null)
			return false;
		h.delete();
		final FileConfiguration fc = YamlConfiguration.loadConfiguration(Configuration.holograms);
		// Setting null removes the key, and the save then drops this hologram from the file.
		fc.set(name, null);
		try {
			fc.save(Configuration.holograms);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
	}
}
