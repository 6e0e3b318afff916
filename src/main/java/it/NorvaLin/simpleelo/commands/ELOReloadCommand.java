/*
 * Reloads the configuration, then refreshes the cached top list, the signs and the holograms, in
 * that order. The console is always allowed, like ops and the permission holders.
 */
package it.NorvaLin.simpleelo.commands;

import it.NorvaLin.simpleelo.ELOTop;
import it.NorvaLin.simpleelo.config.Configuration;
import it.NorvaLin.simpleelo.ornamental.Holograms;
import it.NorvaLin.simpleelo.ornamental.Signs;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

public class ELOReloadCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission("simpleelo.*") || sender.hasPermission("simpleelo.reload") || sender.isOp() || sender instanceof ConsoleCommandSender) {
			// This comes first, so the refreshes below run only after the configuration has been
			// reloaded.
			Configuration.reload();
			ELOTop.reloadTop();
			Signs.update();
			Holograms.update();
			sender.sendMessage("§aSimpleELO reloaded.");
		} else
			sender.sendMessage(Configuration.noPermissions());
		return true;
	}
}
