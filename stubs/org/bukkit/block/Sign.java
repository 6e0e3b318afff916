// Stand-in for Bukkit's Sign: four lines of text, printed when they are written to the world.
package org.bukkit.block;

import org.bukkit.Bukkit;

public class Sign extends BlockState {

	private final String[] lines;

	Sign(Block block) {
		super(block);
		lines = block.lines.clone();
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	@Override
	public boolean update() {
		if (!super.update())
			return false;
		block.lines = lines.clone();
		Bukkit.getServer().print("[sign " + block + "] " + String.join(" | ", lines));
		return true;
	}
}
