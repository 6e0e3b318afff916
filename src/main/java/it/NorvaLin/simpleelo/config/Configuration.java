/*
 * Holds the settings read from config.yml and the handles of the YAML data files. reload must run
 * once the plug-in instance is set and before any getter, since config and the file fields stay
 * null until then. Each getter reads the cached FileConfiguration anew and colours text through
 * Chat.translate, so edits to config.yml take effect on the next reload.
 */
package it.NorvaLin.simpleelo.config;

import it.NorvaLin.simpleelo.SimpleELO;
import it.NorvaLin.simpleelo.util.Chat;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * The settings of config.yml and the data files kept in the plug-in's folder.
 */
public final class Configuration {

	/**
	 * Only handles; nothing is read here, and each one is null until the first reload.
	 */
	public static File data, kills, signs, holograms, regions;
	/**
	 * Replaced on each reload; getters read it on every call, so a reload reaches every caller at
	 * once.
	 */
	private static FileConfiguration config;

	private Configuration() {}

	public static final void reload() {
		// Rereads config.yml from disk, which is how ELOCommandsTest sees an edited message after
		// /eloreload.
		SimpleELO.instance.reloadConfig();
		config = SimpleELO.instance.getConfig();
		final File folder = SimpleELO.instance.getDataFolder();
		data = new File(folder, "data.yml");
		kills = new File(folder, "kills.yml");
		signs = new File(folder, "signs.yml");
		holograms = new File(folder, "holograms.yml");
		regions = new File(folder, "regions.yml");
	}

	public static final List<String> eloCommand() {
		return Chat.translate(config.getStringList("messages.elo"));
	}

	public static final String inexistantPlayer() {
		return Chat.translate(config.getString("messages.inexistant-player"));
	}

	public static final String noPermissions() {
		return Chat.translate(config.getString("messages.no-permissions"));
	}

	public static final String eloResetted() {
		return Chat.translate(config.getString("messages.elo-resetted"));
	}

	public static final String topHeader() {
		return Chat.translate(config.getString("messages.top-header"));
	}

	public static final String topMessage() {
		return Chat.translate(config.getString("messages.top-line"));
	}

	public static final String topFooter() {
		return Chat.translate(config.getString("messages.top-footer"));
	}

	public static final int topPlayers() {
		// Bukkit's getInt gives 0 when the key is missing and the bundled config has no default
		// for it.
		return config.getInt("top-players");
	}

	public static final int defaultELO() {
		// Same 0 fallback as above; ELOManager also uses this value for players with no stored
		// ELO.
		return config.getInt("default-elo");
	}

	/**
	 * The Elo K factor: the most ELO one kill can move.
	 */
	public static final double kFactor() {
		// With K 32 and equal ELO the killer gains 32 × 0.5 = 16, as KillsTest expects.
		return config.getDouble("k-factor");
	}

	public static final boolean wgIntegration() {
		// getBoolean gives false for a missing key, which turns region checks off.
		return config.getBoolean("worldguard-integration");
	}

	/**
	 * Each rank's name with the lowest ELO it takes, in the order of the file.
	 */
	public static final Map<String, Integer> ranks() {
		// LinkedHashMap keeps the file's order; ELOManager.getRank sorts by value anyway.
		final Map<String, Integer> ranks = new LinkedHashMap<>();
		// config.yml must have a ranks section; getConfigurationSection gives null without one,
		// and getKeys would then throw. ELOManager.getRank also needs at least one entry.
		final ConfigurationSection section = config.getConfigurationSection("ranks");
		for (String rank : section.getKeys(false))
			ranks.put(rank, section.getInt(rank));
		return ranks;
	}

	public static final class Sign {

		private Sign() {}

		/**
		 * The template lines for ELO signs, with colour codes translated; toArray sizes the array
		 * to the list.
		 */
		public static final String[] getLines() {
			return Chat.translate(config.getStringList("sign")).toArray(new String[0]);
		}
	}

	public static final class Hologram {

		private Hologram() {}

		/**
		 * Lines for each hologram; Holograms fills {position}, {elo}, {player} and {rank} in each.
		 */
		public static final String[] getLines() {
			return Chat.translate(config.getStringList("hologram")).toArray(new String[0]);
		}
	}
}
