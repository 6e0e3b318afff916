/*
 * Adds a signed integer to the stored ELO of a player the server has seen, then rebuilds the top
 * list and tells that player if they are online. The console is always allowed, like ops and the
 * permission holders.
 */
package it.NorvaLin.simpleelo.commands;

import it.NorvaLin.simpleelo.ELOManager;
import it.NorvaLin.simpleelo.ELOTop;
import it.NorvaLin.simpleelo.config.Configuration;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

public class ELOGiveCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission("simpleelo.*") || sender.hasPermission("simpleelo.give") || sender.isOp() || sender instanceof ConsoleCommandSender) {
			// Both a player and a value are required; any further arguments are ignored.
			if (args.length == 0 || args.length == 1)
				sender.sendMessage("§c/" + label + " <player> <value>");
			else {
				final OfflinePlayer p = Bukkit.getOfflinePlayer(args[0]);
				if (p != null && p.hasPlayedBefore()) {
					// The value is checked before anything is written, so bad input leaves the
					// stored ELO as it was.
					if (!isNumber(args[1])) {
						sender.sendMessage("§c" + args[1] + " is not a valid number!");
						return true;
					}
					// This reads the current value and writes back the sum, so 1200 with "-50"
					// becomes 1150.
					ELOManager.setELO(p, ELOManager.getELO(p) + Integer.valueOf(args[1]));
					// The top list is rebuilt so the change shows up in the ranking.
					ELOTop.reloadTop();
					if (p.isOnline())
						p.getPlayer().sendMessage("§aYour ELO is now: §e" +ELOManager.getELO(p));
					sender.sendMessage("§aELO given.");
				} else
					sender.sendMessage(Configuration.inexistantPlayer().replace("{player}", args[0]));
			}
		} else
			sender.sendMessage(Configuration.noPermissions());
		return true;
	}
	/**
	 * Returns true exactly when Integer.parseInt accepts the text, so "12" passes while "12.5" and
	 * "abc" fail.
	 */
	public static boolean isNumber (String s) {
		try {
			Integer.parseInt(s);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
