// Stand-in for Bukkit's ConsoleCommandSender: the server's console, an operator with every permission.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {

	public void sendMessage(String message) {
		Bukkit.getServer().print(message);
	}

	public boolean hasPermission(String name) {
		return true;
	}

	public boolean isOp() {
		return true;
	}

	public String getName() {
		return "CONSOLE";
	}
}
