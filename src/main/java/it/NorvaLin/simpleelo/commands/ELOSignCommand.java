/*
 * Handles /elosign: after the permission, player and number checks it stores the wanted top
 * position under the sender's lowercased name in PlayerInteractListener.signCreators, which the
 * sign click then consumes, as SignsTest shows.
 */
package it.NorvaLin.simpleelo.commands;

import it.NorvaLin.simpleelo.commands.hologram.ELOHologramCommand;
import it.NorvaLin.simpleelo.config.Configuration;
import it.NorvaLin.simpleelo.listeners.PlayerInteractListener;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Makes the next sign the player clicks an ELO sign for the given top position.
 */
public class ELOSignCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Any one of the two permissions or operator status is enough.
		if (sender.hasPermission("simpleelo.*") || sender.hasPermission("simpleelo.sign") || sender.isOp()) {
			if (sender instanceof Player) {
				if (args.length == 0)
					sender.sendMessage("§c/" + label + " <position in top>");
				else if (!ELOHologramCommand.isNumber(args[0]))
					sender.sendMessage("§c" + args[0] + " is not a integer!");
				else {
					// A second /elosign before any click overwrites the earlier position, since
					// Map.put replaces the entry for the same name.
					PlayerInteractListener.signCreators.put(sender.getName().toLowerCase(), Integer.valueOf(args[0]));
					sender.sendMessage("§aClick a sign to make it show the ELO top position " + args[0] + ".");
				}
			} else sender.sendMessage("§cYou must be a player to do this.");
		} else sender.sendMessage(Configuration.noPermissions());
		// Always true, so Bukkit never adds the usage text from plugin.yml.
		return true;
	}
}
