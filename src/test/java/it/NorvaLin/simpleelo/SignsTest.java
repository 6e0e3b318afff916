/*
 * Checks ELO signs: /elosign marks a position, the next click by that player turns a sign into an
 * ELO sign, and signs redraw when the top changes. Sneaking left clicks remove them, and signs
 * broken by other means leave signs.yml on the next update. A "[sign x y z]" line prints the
 * sign's four lines joined by " | ".
 */
package it.NorvaLin.simpleelo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SignsTest extends PluginTest {

	@BeforeEach
	void signs() throws Exception {
		// A standing sign at 5 64 5 and a wall sign facing north at 7 64 5.
		run("join Steve", "join Alex", "op Steve", "/eloset Steve 1200", "sign 5 64 5", "wallsign 7 64 5 north");
	}

	/**
	 * Each top-level key of signs.yml is one saved sign.
	 */
	int savedSigns() {
		return YamlConfiguration.loadConfiguration(new File(folder, "plugins/SimpleELO/signs.yml")).getKeys(false).size();
	}

	@Test
	void clickedSignsShowTheirPositionAndFollowTheTop() throws Exception {
		assertPrinted(run("Steve /elosign 1", "click Steve right 5 64 5"), "[Steve] Sign set!", "[sign 5 64 5] [ELO #1] | Steve | 1200 | Silver", "[click cancelled]");
		// Alex has no stored ELO, so position 2 is empty; the skull sits one block up and one
		// block north of the wall sign, at 7 65 4.
		assertPrinted(run("Steve /elosign 2", "click Steve left 7 64 5"), "[sign 7 64 5] [ELO #2] | [Nobody] | 1000 | Bronze", "[skull 7 65 4] [Nobody]");
		assertEquals(2, savedSigns());
		// Alex reaches 1000 + 500 = 1500 and takes first place, pushing Steve to second.
		assertPrinted(run("/elogive Alex 500"), "[sign 5 64 5] [ELO #1] | Alex | 1500 | Gold", "[sign 7 64 5] [ELO #2] | Steve | 1200 | Silver", "[skull 7 65 4] Steve");
		// A click on an ELO sign is cancelled even when no sign is pending for the player.
		assertEquals("[click cancelled]\n", run("click Alex left 5 64 5"));
	}

	@Test
	void signsAreRemovedBySneakingLeftClickOrWhenBroken() throws Exception {
		run("Steve /elosign 1", "click Steve right 5 64 5", "Steve /elosign 2", "click Steve right 7 64 5");
		assertPrinted(run("click Steve left 5 64 5 sneak"), "[Steve] ELO Sign removed.");
		assertEquals(Material.AIR, server.getWorld("world").getBlockAt(5, 64, 5).getType());
		assertEquals(1, savedSigns());
		// A sneaking click on a sign that is not an ELO sign prints nothing and leaves it
		// standing.
		assertEquals("", run("sign 9 64 5", "click Steve left 9 64 5 sneak"));
		assertEquals(Material.SIGN_POST, server.getWorld("world").getBlockAt(9, 64, 5).getType());
		// Breaking the block directly sends no click; the next top change drops the sign from
		// signs.yml.
		server.getWorld("world").getBlockAt(7, 64, 5).setType(Material.AIR);
		run("/eloset Alex 1300");
		assertEquals(0, savedSigns());
	}

	@Test
	void eloSignRejectsBadInput() throws Exception {
		assertPrinted(run("/elosign 1", "Steve /elosign", "Steve /elosign one", "Alex /elosign 1"), "You must be a player to do this.",
				"[Steve] /elosign <position in top>", "[Steve] one is not a integer!", "[Alex] You don't have permission to do this.");
		// After the refused /elosign nothing is pending for Alex, so the click prints nothing.
		assertEquals("", run("click Alex right 5 64 5"));
	}
}
