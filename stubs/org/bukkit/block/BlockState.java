// Stand-in for Bukkit's BlockState: a copy of a block's state, written back by update().
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.material.Attachable;
import org.bukkit.material.MaterialData;

public class BlockState {

	final Block block;
	private final Material type;

	BlockState(Block block) {
		this.block = block;
		this.type = block.getType();
	}

	public MaterialData getData() {
		return block.attachedFace == null ? new MaterialData() : new Hanging(block.attachedFace);
	}

	public Location getLocation() {
		return block.getLocation();
	}

	public Material getType() {
		return type;
	}

	public World getWorld() {
		return block.getWorld();
	}

	public Block getBlock() {
		return block;
	}

	/**
	 * Writes nothing back for a plain block; only the type check of Bukkit's unforced update is
	 * kept.
	 */
	public boolean update() {
		return block.getType() == type;
	}

	private static final class Hanging extends MaterialData implements Attachable {

		private final BlockFace face;

		Hanging(BlockFace face) {
			this.face = face;
		}

		public BlockFace getAttachedFace() {
			return face;
		}
	}
}
