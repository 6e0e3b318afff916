package it.NorvaLin.simpleelo;

import static it.NorvaLin.simpleelo.TestServer.assertPrinted;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SignsTest {

	@TempDir
	File folder;
	TestServer s;

	@BeforeEach
	void start() throws Exception {
		s = new TestServer(folder, true, true);
		s.run("join Steve", "join Alex", "op Steve", "/eloset Steve 1200", "sign 5 64 5", "wallsign 7 64 5 north");
	}

	int savedSigns() {
		return YamlConfiguration.loadConfiguration(new File(folder, "plugins/SimpleELO/signs.yml")).getKeys(false).size();
	}

	@Test
	void clickedSignsShowTheirPositionAndFollowTheTop() throws Exception {
		assertPrinted(s.run("Steve /elosign 1", "click Steve right 5 64 5"), "[Steve] Sign set!", "[sign 5 64 5] [ELO #1] | Steve | 1200 | Silver", "[click cancelled]");
		assertPrinted(s.run("Steve /elosign 2", "click Steve left 7 64 5"), "[sign 7 64 5] [ELO #2] | [Nobody] | 1000 | Bronze", "[skull 7 65 4] [Nobody]");
		assertEquals(2, savedSigns());
		assertPrinted(s.run("/elogive Alex 500"), "[sign 5 64 5] [ELO #1] | Alex | 1500 | Gold", "[sign 7 64 5] [ELO #2] | Steve | 1200 | Silver", "[skull 7 65 4] Steve");
		assertEquals("[click cancelled]\n", s.run("click Alex left 5 64 5").replace("\r", ""));
	}

	@Test
	void signsAreRemovedBySneakingLeftClickOrWhenBroken() throws Exception {
		s.run("Steve /elosign 1", "click Steve right 5 64 5", "Steve /elosign 2", "click Steve right 7 64 5");
		assertPrinted(s.run("click Steve left 5 64 5 sneak"), "[Steve] ELO Sign removed.");
		assertEquals(Material.AIR, s.server.getWorld("world").getBlockAt(5, 64, 5).getType());
		assertEquals(1, savedSigns());
		s.server.getWorld("world").getBlockAt(7, 64, 5).setType(Material.AIR);
		s.run("/eloset Alex 1300");
		assertEquals(0, savedSigns());
	}

	@Test
	void eloSignRejectsBadInput() throws Exception {
		assertPrinted(s.run("/elosign 1", "Steve /elosign", "Steve /elosign one", "Alex /elosign 1"), "You must be a player to do this.",
				"[Steve] /elosign <position in top>", "[Steve] one is not a integer!", "[Alex] You don't have permission to do this.");
		assertEquals("", s.run("click Alex right 5 64 5"));
	}
}
