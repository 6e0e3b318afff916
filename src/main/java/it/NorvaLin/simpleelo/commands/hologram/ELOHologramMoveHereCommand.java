/*
 * Moves an existing ranking hologram to the sending player's location. The lowercased name is
 * looked up in the holograms configuration through Localizer. If it is there, Holograms.create is
 * called with the stored integer position and a trailing true. The live hologram in
 * Holograms.getHolograms() is then teleported to the same location.
 */
package it.NorvaLin.simpleelo.commands.hologram;

import it.NorvaLin.simpleelo.SimpleELO;
import it.NorvaLin.simpleelo.config.Configuration;
import it.NorvaLin.simpleelo.ornamental.Holograms;
import it.NorvaLin.simpleelo.util.Localizer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ELOHologramMoveHereCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission("simpleelo.*") || sender.hasPermission("simpleelo.hologram") || sender.isOp()) {
			if (sender instanceof Player) {
				if (SimpleELO.HDEnabled()) {
					Player p = (Player) sender;
					if (args.length == 0) {
						p.sendMessage("§c/" + label + " <hologram name>");
						return true;
					} else {
						// The lowercased name is used here, as the create command uses when it
						// stores the hologram.
						if (Localizer.exists(Configuration.holograms, args[0].toLowerCase())) {
							Holograms.create(p.getLocation(), args[0].toLowerCase(), Localizer.getData(Configuration.holograms, args[0].toLowerCase(), int.class), true);
							// The map is read with the same lowercased key that was just passed to
							// create.
							Holograms.getHolograms().get(args[0].toLowerCase()).teleport(p.getLocation());
							p.sendMessage("§aElogram moved!");
						} else p.sendMessage("§cInvalid Elogram.");
					}
				} else sender.sendMessage("§cHolographicDisplays not found! Unable to use Elograms.");
			} else sender.sendMessage("§cYou must be a player to do this.");
		} else sender.sendMessage(Configuration.noPermissions());
		return true;
	}

}
