/*
 * Removes a ranking hologram by name for a permitted sender, which may be the console because no
 * player check is made. Holograms.remove returns whether the name existed, and that boolean picks
 * the success reply or the not-found reply.
 */
package it.NorvaLin.simpleelo.commands.hologram;

import it.NorvaLin.simpleelo.SimpleELO;
import it.NorvaLin.simpleelo.config.Configuration;
import it.NorvaLin.simpleelo.ornamental.Holograms;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ELOHologramRemoveCommand implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission("simpleelo.*") || sender.hasPermission("simpleelo.hologram") || sender.isOp()) {
			// The argument count is checked before HolographicDisplays, so a missing name shows
			// usage even when that plugin is absent.
			if (args.length == 0) {
				sender.sendMessage("§c/" + label + " <hologram name>");
				return true;
			}
			else {
				if (SimpleELO.HDEnabled()) {
					if (Holograms.remove(args[0]))
						sender.sendMessage("§aRemoved!");
					else sender.sendMessage("§cElogram " + args[0] + " doesn't exist!");
				} else sender.sendMessage("§cHolographicDisplays not found! Unable to manage Elograms.");
			}
		} else sender.sendMessage(Configuration.noPermissions());
		return true;
	}

}
