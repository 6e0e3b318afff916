// Stand-in for Bukkit's Block: one place in a world, with its type and what a sign or skull there holds.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	// The face a wall sign hangs on; null for any other block
	public BlockFace attachedFace;
	String[] lines;
	String owner;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		setType(Material.AIR);
	}

	public BlockState getState() {
		if (type == Material.SIGN_POST || type == Material.WALL_SIGN)
			return new Sign(this);
		if (type == Material.SKULL)
			return new Skull(this);
		return new BlockState(this);
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.x, y + face.y, z + face.z);
	}

	public void setType(Material type) {
		this.type = type;
		lines = new String[] {"", "", "", ""};
		owner = null;
		attachedFace = null;
	}

	public Material getType() {
		return type;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public World getWorld() {
		return world;
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
