// Stand-in for Bukkit's Skull: a head whose owner is printed when it is written to the world.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.SkullType;

public class Skull extends BlockState {

	private String owner;

	Skull(Block block) {
		super(block);
		owner = block.owner;
	}

	/**
	 * Ignored here; Bukkit sets the skull type.
	 */
	public void setSkullType(SkullType type) {}

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	public boolean update() {
		if (!super.update())
			return false;
		block.owner = owner;
		Bukkit.getServer().print("[skull " + block + "] " + owner);
		return true;
	}
}
