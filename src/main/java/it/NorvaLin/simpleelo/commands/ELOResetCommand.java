/*
 * Resets the ELO of one player the server has seen, or wipes the whole data file when given "all".
 * The top list is rebuilt afterwards in both cases. The console is always allowed, like ops and
 * the permission holders.
 */
package it.NorvaLin.simpleelo.commands;

import it.NorvaLin.simpleelo.ELOManager;
import it.NorvaLin.simpleelo.ELOTop;
import it.NorvaLin.simpleelo.config.Configuration;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

public class ELOResetCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission("simpleelo.*") || sender.hasPermission("simpleelo.reset") || sender.isOp() || sender instanceof ConsoleCommandSender) {
			if (args.length == 0)
				sender.sendMessage("§c/" + label + " <player/all>");
			else {
				// "all" is matched in any letter case before any player lookup, so this word
				// always means the whole server.
				if (args[0].equalsIgnoreCase("all")) {
					// The data file is replaced by an empty one, which removes every stored value
					// at once. No player gets a message on this path.
					Configuration.data.delete();
					try {
						Configuration.data.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
					sender.sendMessage("§aServer's ELO resetted.");
					ELOTop.reloadTop();
					// Returning early keeps the player lookup below from running for "all".
					return true;
				}
				final OfflinePlayer p = Bukkit.getOfflinePlayer(args[0]);
				if (p != null && p.hasPlayedBefore()) {
					// Only this player's entry is reset, through ELOManager.
					ELOManager.resetELO(p);
					ELOTop.reloadTop();
					if (p.isOnline())
						p.getPlayer().sendMessage(Configuration.eloResetted());
					sender.sendMessage("§a" + p.getName() + "'s ELO resetted!");
				} else
					sender.sendMessage(Configuration.inexistantPlayer().replace("{player}", args[0]));
			}
		} else
			sender.sendMessage(Configuration.noPermissions());
		return true;
	}
}
