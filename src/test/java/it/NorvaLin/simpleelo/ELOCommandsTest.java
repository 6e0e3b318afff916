package it.NorvaLin.simpleelo;

import static it.NorvaLin.simpleelo.TestServer.assertPrinted;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ELOCommandsTest {

	@TempDir
	File folder;
	TestServer s;

	@BeforeEach
	void start() throws Exception {
		s = new TestServer(folder, true, true);
		s.run("join Steve", "join Alex");
	}

	@Test
	void eloShowsTheStoredEloAndRank() throws Exception {
		assertPrinted(s.run("/eloset Steve 1200", "Steve /elo"), "[Steve] Your ELO is now: 1200", "ELO set.", "[Steve] Steve's ELO: 1200", "[Steve] Rank: Silver");
	}

	@Test
	void eloOfOthersNeedsPermissionAndAKnownName() throws Exception {
		assertPrinted(s.run("Steve /elo Alex"), "[Steve] You don't have permission to do this.");
		assertPrinted(s.run("perm Steve simpleelo.elo.others", "Steve /elo Alex", "Steve /elo Ghost"),
				"[Steve] Alex's ELO: 1000", "[Steve] Rank: Bronze", "[Steve] Ghost has never played on this server.");
		assertPrinted(s.run("/elo", "/elo Alex", "/elo Ghost"),
				"Only players can have ELO. Try /elo <player>.", "Alex's ELO: 1000", "Ghost has never played on this server.");
	}

	@Test
	void topListsHighestFirstAndFollowsSetAndGive() throws Exception {
		s.run("join Notch", "/eloset Alex 1400", "/elogive Steve 150", "/elogive Notch -20");
		assertEquals("------ ELO Top ------\n1. Alex - 1400 (Gold)\n2. Steve - 1150 (Silver)\n3. Notch - 980 (Bronze)\n-----------------------\n",
				s.run("Alex /elotop").replace("[Alex] ", "").replace("\r", ""));
	}

	@Test
	void setAndGiveRejectBadInput() throws Exception {
		for (String cmd : new String[] {"eloset", "elogive"}) {
			assertPrinted(s.run("/" + cmd + " Steve", "/" + cmd + " Steve ten", "/" + cmd + " Ghost 5", "Alex /" + cmd + " Steve 5"),
					"/" + cmd + " <player> <value>", "ten is not a valid number!", "Ghost has never played on this server.",
					"[Alex] You don't have permission to do this.");
		}
		assertPrinted(s.run("Steve /elo"), "[Steve] Steve's ELO: 1000");
	}

	@Test
	void resetPutsBackTheDefaultAndAllWipesTheTop() throws Exception {
		s.run("/eloset Steve 1200", "/eloset Alex 900");
		assertPrinted(s.run("/eloreset Steve", "/elotop"), "[Steve] Your ELO has been reset.", "Steve's ELO resetted!", "1. Steve - 1000 (Bronze)", "2. Alex - 900 (Bronze)");
		assertPrinted(s.run("/eloreset", "/eloreset Ghost"), "/eloreset <player/all>", "Ghost has never played on this server.");
		assertEquals("Server's ELO resetted.\n------ ELO Top ------\n-----------------------\n", s.run("/eloreset all", "/elotop").replace("\r", ""));
	}

	@Test
	void reloadReadsTheChangedConfig() throws Exception {
		final Path config = folder.toPath().resolve("plugins/SimpleELO/config.yml");
		Files.write(config, new String(Files.readAllBytes(config), StandardCharsets.UTF_8).replace("has never played", "is unknown").getBytes(StandardCharsets.UTF_8));
		assertPrinted(s.run("Alex /eloreload", "/eloreload", "/elo Ghost"), "[Alex] You don't have permission to do this.", "SimpleELO reloaded.", "Ghost is unknown on this server.");
	}
}
