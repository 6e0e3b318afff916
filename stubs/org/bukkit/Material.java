// Stand-in for Bukkit's Material, before 1.13: the block types the plug-in uses.
package org.bukkit;

public enum Material {
	AIR, SIGN_POST, WALL_SIGN, SKULL
}
