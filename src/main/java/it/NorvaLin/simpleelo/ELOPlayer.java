package it.NorvaLin.simpleelo;

import it.NorvaLin.simpleelo.config.Configuration;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Leave this final.
 *
 */
public final class ELOPlayer {
	/**
	 * The wrapped player; every lookup and kill record is keyed by this player's UUID.
	 */
	private final Player p;
	
	/**
	 * Instantiates an <code>ELOPlayer</code>.
	 * @param p The player to wrap
	 */
	public ELOPlayer(final Player p) {
		this.p = p;
	}
	
	/**
	 * Returns the ELO of the player.
	 * @return The player's ELO
	 */
	public int getELO() {
		return ELOManager.getELO(p);
	}
	
	/**
	 * Returns the rank of the player.
	 * @return The player's rank
	 */
	public String getRank() {
		return ELOManager.getRank(p);
	}
	
	/**
	 * @param p2 Another player to check if you have 
	 * already killed him
	 * @return true if you have already killed him before
	 */
	public boolean hasKilled(final Player p2) {
		// The kills file is re-read on every call, so edits saved by killed() are seen at once.
		final FileConfiguration fc = YamlConfiguration.loadConfiguration(Configuration.kills);
		if (fc.contains(p.getUniqueId().toString())) {
			// Victims are stored by lower-cased name, so the check ignores case but does not
			// follow name changes.
			return fc.getStringList(p.getUniqueId().toString()).contains(p2.getName().toLowerCase());
		}
		return false;
	}
	
	/**
	 * Adds the player in the list of players killed by 
	 * {@link ELOPlayer#p}
	 * @param p2 The killed player
	 */
	public void killed(final Player p2) {
		// Loads, edits and saves the whole kills file per kill; duplicates are appended, not
		// filtered.
		final FileConfiguration fc = YamlConfiguration.loadConfiguration(Configuration.kills);
		if (!fc.contains(p.getUniqueId().toString()))
			fc.set(p.getUniqueId().toString(), Arrays.asList(p2.getName().toLowerCase()));
		else {
			final List<String> list = fc.getStringList(p.getUniqueId().toString());
			list.add(p2.getName().toLowerCase());
			fc.set(p.getUniqueId().toString(), list);
		}
		try {
			// A failed save only prints the stack trace, so the kill is lost from disk.
			fc.save(Configuration.kills);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
