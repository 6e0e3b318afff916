// Stand-in for Bukkit's Player: a player who has joined, is sent messages and types commands.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends OfflinePlayer implements CommandSender {

	// Set by the stand-in server from its console lines
	public final Set<String> permissions = new HashSet<>();
	public boolean online, op, sneaking;
	public Location location;
	public Player killer;

	public Player(String name, Location location) {
		super(name);
		this.location = location;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + getName() + "] " + message);
	}

	/**
	 * Only the set is checked, so op grants nothing; in Bukkit ops also hold unregistered and
	 * op-default permissions.
	 */
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public boolean isOp() {
		return op;
	}

	@Override
	public boolean hasPlayedBefore() {
		return true;
	}

	@Override
	public boolean isOnline() {
		return online;
	}

	@Override
	public Player getPlayer() {
		return online ? this : null;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public Player getKiller() {
		return killer;
	}
}
