/*
 * Sets the stored ELO of a player the server has seen to an absolute integer, then rebuilds the
 * top list and tells that player if they are online. The console is always allowed, like ops and
 * the permission holders.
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

public class ELOSetCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission("simpleelo.*") || sender.hasPermission("simpleelo.set") || sender.isOp() || sender instanceof ConsoleCommandSender) {
			if (args.length == 0 || args.length == 1)
				sender.sendMessage("§c/" + label + " <player> <value>");
			else {
				final OfflinePlayer p = Bukkit.getOfflinePlayer(args[0]);
				if (p != null && p.hasPlayedBefore()) {
					// The value is checked before the write, so invalid text changes nothing.
					if (!isNumber(args[1])) {
						sender.sendMessage("§c" + args[1] + " is not a valid number!");
						return true;
					}
					// The old value is ignored, so "1500" stores 1500 whatever it was before.
					ELOManager.setELO(p, Integer.valueOf(args[1]));
					ELOTop.reloadTop();
					if (p.isOnline())
						p.getPlayer().sendMessage("§aYour ELO is now: §e" +ELOManager.getELO(p));
					sender.sendMessage("§aELO set.");
				} else
					sender.sendMessage(Configuration.inexistantPlayer().replace("{player}", args[0]));
			}
		} else
			sender.sendMessage(Configuration.noPermissions());
		return true;
	}
	/**
	 * Returns true exactly when Integer.parseInt accepts the text.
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
