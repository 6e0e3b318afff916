/*
 * Handles a player command that places a ranking hologram at the player's position: after the
 * permission, player and HolographicDisplays checks, it needs a name and an integer position, then
 * passes the lowercased name and the parsed position to Holograms.create.
 */
package it.NorvaLin.simpleelo.commands.hologram;

import it.NorvaLin.simpleelo.SimpleELO;
import it.NorvaLin.simpleelo.config.Configuration;
import it.NorvaLin.simpleelo.ornamental.Holograms;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ELOHologramCommand implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission("simpleelo.*") || sender.hasPermission("simpleelo.hologram") || sender.isOp()) {
			if (sender instanceof Player) {
				if (SimpleELO.HDEnabled()) {
					Player p = (Player) sender;
					// Both a name and a position are needed, so fewer than two arguments only
					// prints usage; arguments after the second are ignored.
					if (args.length == 0 || args.length == 1) {
						p.sendMessage("§c/" + label + " <hologram name> <position in top>");
						return true;
					}
					else {
						if (!isNumber(args[1])) {
							p.sendMessage("§c" + args[1] + " is not a integer!");
							return true;
						}
						Holograms.create(p.getLocation(), args[0].toLowerCase(), Integer.valueOf(args[1]));
						p.sendMessage("§aElogram created!");
					}
				} else sender.sendMessage("§cHolographicDisplays not found! Unable to create Elograms.");
			} else sender.sendMessage("§cYou must be a player to do this.");
		} else sender.sendMessage(Configuration.noPermissions());
		return true;
	}
	/**
	 * Returns true when Integer.parseInt accepts the string, so "5" and "-3" pass but "5.0" or a
	 * value outside the int range fail.
	 */
	public static boolean isNumber(String s) {
		try {
			Integer.parseInt(s);
		} catch (Exception ex) {
			return false;
		}
		return true;
	}

}
