package it.NorvaLin.simpleelo;

import static it.NorvaLin.simpleelo.TestServer.assertPrinted;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KillsTest {

	@TempDir
	File folder;
	TestServer s;

	@BeforeEach
	void start() throws Exception {
		s = new TestServer(folder, true, true);
		s.run("join Steve", "join Alex", "region arena 0 60 0 10 70 10", "op Steve");
	}

	@Test
	void aKillMovesEloOncePerVictim() throws Exception {
		assertPrinted(s.run("kill Steve Alex"), "[Steve] Your ELO is now: 1016", "[Alex] Your ELO is now: 984");
		assertEquals("", s.run("kill Steve Alex"));
		assertPrinted(s.run("kill Alex Steve"), "[Alex] Your ELO is now: 1001", "[Steve] Your ELO is now: 999");
		// As another plug-in calls it
		final Class<?> eloPlayer = s.server.getPluginManager().getPlugin("SimpleELO").getClass().getClassLoader().loadClass("it.NorvaLin.simpleelo.ELOPlayer");
		final Object alex = eloPlayer.getConstructor(Player.class).newInstance(s.server.getOfflinePlayer("Alex"));
		assertEquals(1001, eloPlayer.getMethod("getELO").invoke(alex));
		assertEquals("Bronze", eloPlayer.getMethod("getRank").invoke(alex));
	}

	@Test
	void noEloMovesInADeniedRegion() throws Exception {
		assertPrinted(s.run("Steve /elodenyregion arena"), "[Steve] [WorldGuardELO] ELO is now blocked in arena!");
		assertEquals("", s.run("kill Steve Alex", "tp Steve 50 64 50", "kill Steve Alex"));
		assertPrinted(s.run("Steve /eloallowregion arena"), "[Steve] [WorldGuardELO] ELO is now allowed in arena!");
		assertPrinted(s.run("kill Steve Alex"), "[Steve] Your ELO is now: 1016");
	}

	@Test
	void regionCommandsRejectBadInput() throws Exception {
		assertPrinted(s.run("Steve /elodenyregion nowhere", "Steve /eloallowregion", "/elodenyregion arena", "Alex /eloallowregion arena"),
				"[Steve] [WorldGuardELO] Unable to do the requested operation!", "[Steve]    - nowhere in world world doesn't exist.",
				"[Steve] /eloallowregion <region>", "You must be a player!", "[Alex] You don't have permission to do this.");
		final Path config = folder.toPath().resolve("plugins/SimpleELO/config.yml");
		Files.write(config, new String(Files.readAllBytes(config), StandardCharsets.UTF_8).replace("worldguard-integration: true", "worldguard-integration: false").getBytes(StandardCharsets.UTF_8));
		assertPrinted(s.run("/eloreload", "Steve /elodenyregion arena"), "[Steve] WorldGuard's integration is disabled. Enable it in the configuration and then reload.");
	}
}
