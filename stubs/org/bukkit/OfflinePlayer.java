// Stand-in for Bukkit's OfflinePlayer: a player known by name, who may never have joined.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.entity.Player;

public class OfflinePlayer {

	private final String name;

	public OfflinePlayer(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	// Made from the name, so a player has the same UUID in every run, as on a server in offline mode.
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Always false here; Bukkit reports whether the player has joined before.
	 */
	public boolean hasPlayedBefore() {
		return false;
	}

	public boolean isOnline() {
		return false;
	}

	public Player getPlayer() {
		return null;
	}
}
