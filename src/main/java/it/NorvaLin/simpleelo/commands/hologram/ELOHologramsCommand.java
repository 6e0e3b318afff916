/*
 * Lists the names of all registered holograms in one chat line for a permitted sender, with green
 * names separated by white commas.
 */
package it.NorvaLin.simpleelo.commands.hologram;

import it.NorvaLin.simpleelo.config.Configuration;
import it.NorvaLin.simpleelo.ornamental.Holograms;

import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ELOHologramsCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender.hasPermission("simpleelo.*") || sender.hasPermission("simpleelo.hologram") || sender.isOp()) {
			String s = "";
			Set<String> set = Holograms.getHolograms().keySet();
			// Copying the key set to an array lets the loop index each name and leave out the
			// separator after the last one; with no holograms an empty message is sent.
			String[] holos = set.toArray(new String[set.size()]);
			for (int i = 0; i < holos.length; i++) {
				s += "§a" + holos[i];
				if (i + 1 < holos.length)
					s += "§f, ";
			}
			sender.sendMessage(s);
		} else
			sender.sendMessage(Configuration.noPermissions());

		return true;
	}

}
