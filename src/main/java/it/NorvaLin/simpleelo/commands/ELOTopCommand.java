/*
 * Prints the configured header, then one formatted line for each leading entry of ELOTop's cached
 * list, then the footer. The console is always allowed, like ops and the permission holders.
 */
package it.NorvaLin.simpleelo.commands;

import it.NorvaLin.simpleelo.ELOManager;
import it.NorvaLin.simpleelo.ELOTop;
import it.NorvaLin.simpleelo.config.Configuration;

import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

public class ELOTopCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission("simpleelo.*") || sender.hasPermission("simpleelo.top") || sender.isOp() || sender instanceof ConsoleCommandSender) {
			sender.sendMessage(Configuration.topHeader());
			final List<Map.Entry<String, Integer>> top = ELOTop.getTop();
			final String topmsg = Configuration.topMessage();
			// Both limits apply: with topPlayers at 10 and 3 entries, 3 lines are printed. With no
			// entries, only the header and footer are sent.
			for (int i = 0; i < Configuration.topPlayers() && i < top.size(); i++) {
				final Map.Entry<String, Integer> entry = top.get(i);
				final Integer elo = entry.getValue();
				// Positions count from 1, and the rank comes from the ELO value rather than from
				// the player.
				sender.sendMessage(topmsg.replace("{position}", String.valueOf(i+1))
						.replace("{player}", entry.getKey())
						.replace("{elo}", elo.toString())
						.replace("{rank}", ELOManager.getRank(elo.intValue())));
			}
			sender.sendMessage(Configuration.topFooter());
		} else
			sender.sendMessage(Configuration.noPermissions());
		return true;
	}
}
