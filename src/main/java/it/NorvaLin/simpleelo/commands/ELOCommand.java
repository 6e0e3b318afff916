/*
 * Answers the elo command by sending each configured elo line, with placeholders filled by
 * ELOManager, either about the sender or about a named player. The console must name a player. A
 * player needs the elo permission to see their own lines and the others permission to look someone
 * up.
 */
package it.NorvaLin.simpleelo.commands;

import it.NorvaLin.simpleelo.ELOManager;
import it.NorvaLin.simpleelo.config.Configuration;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ELOCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only Player senders get their own ELO shown; other senders can just look up a named
		// player.
		if (!(sender instanceof Player)) {
			if (args.length != 0) {
				final OfflinePlayer x = Bukkit.getOfflinePlayer(args[0]);
				// hasPlayedBefore turns away names the server has never seen, and they get the
				// inexistent-player message instead.
				if (x != null && x.hasPlayedBefore()) {
					for (String s : Configuration.eloCommand())
						sender.sendMessage(ELOManager.placeholders(s, x));
					return true;
				} else
					sender.sendMessage(Configuration.inexistantPlayer().replace("{player}", x.getName()));
				return true;
			} else
				sender.sendMessage("§bOnly players can have ELO. Try §6/elo <player>§b.");
			return true;
		}
		final Player p = (Player) sender;
		// Ops and holders of the wildcard permission pass this check and the others check below.
		if (p.hasPermission("simpleelo.elo") || p.isOp() || p.hasPermission("simpleelo.*")) {
			if (args.length == 0) {
				for (String s : Configuration.eloCommand())
					p.sendMessage(ELOManager.placeholders(s, p));
				return true;
			} else if (p.hasPermission("simpleelo.elo.others") || p.isOp() || p.hasPermission("simpleelo.*") || p.hasPermission("simpleelo.elo.*")) {
				final OfflinePlayer x = Bukkit.getOfflinePlayer(args[0]);
				if (x != null && x.hasPlayedBefore()) {
					for (String s : Configuration.eloCommand())
						p.sendMessage(ELOManager.placeholders(s, x));
					return true;
				} else
					sender.sendMessage(Configuration.inexistantPlayer().replace("{player}", args[0]));
				return true;
			}
		}
		p.sendMessage(Configuration.noPermissions());
		// Returning true on every path keeps Bukkit from printing the command's usage text.
		return true;
	}
}
