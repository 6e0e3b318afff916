// Stand-in for Bukkit's Attachable: data of a block that hangs on another.
package org.bukkit.material;

import org.bukkit.block.BlockFace;

public interface Attachable {

	BlockFace getAttachedFace();
}
