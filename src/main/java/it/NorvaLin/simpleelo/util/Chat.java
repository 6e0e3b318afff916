/*
 * Turns '&' colour codes into Minecraft chat colours, for one string or for each string of a list,
 * returning a new list.
 */
package it.NorvaLin.simpleelo.util;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

public final class Chat {

	private Chat() {}
	
	public static final String translate(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}
	
	public static final List<String> translate(List<String> s) {
		List<String> l = new ArrayList<>();
		for(String item : s) l.add(translate(item));
		return l;
	}
	
}
