/*
 * Runs the allow action on a WorldGuard region for a player. After the permission check and a
 * region argument, it calls WorldGuardELO.allow only when the integration setting is on and
 * WorldGuardELO.wg is set. Otherwise it tells the player to enable the integration and reload.
 */
package it.NorvaLin.simpleelo.commands.worldguard;

import it.NorvaLin.simpleelo.config.Configuration;
import it.NorvaLin.simpleelo.worldguard.WorldGuardELO;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class ELOAllowRegionCommand implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The console passes this permission check but is then turned away by the player check
		// below.
		if (sender.hasPermission("simpleelo.*") || sender.hasPermission("simpleelo.denyelo") || sender.isOp() || sender instanceof ConsoleCommandSender) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (args.length == 0) {
					p.sendMessage("§c/" + label + " <region>");
				} else {
					// Both conditions must hold: a true setting with a null wg still reports the
					// integration as disabled.
					if (Configuration.wgIntegration() && WorldGuardELO.wg != null) {
						WorldGuardELO.allow(p, args[0]);
						return true;
					} else {
						sender.sendMessage("§cWorldGuard's integration is disabled. Enable it in the configuration and then reload.");
					}
				}
			} else sender.sendMessage("§cYou must be a player!");
		} else sender.sendMessage(Configuration.noPermissions());
		return true;
	}

}
