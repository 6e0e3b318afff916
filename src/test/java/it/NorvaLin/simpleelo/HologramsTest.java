package it.NorvaLin.simpleelo;

import static it.NorvaLin.simpleelo.TestServer.assertPrinted;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HologramsTest {

	@TempDir
	File folder;

	@Test
	void hologramsFollowTheTopAndComeBackAfterARestart() throws Exception {
		TestServer s = new TestServer(folder, true, true);
		assertPrinted(s.run("join Steve", "op Steve", "/eloset Steve 1200", "tp Steve 10 65 10", "Steve /elohologram Best 1", "Steve /elohologram second 2"),
				"[hologram 10 65 10] #1 Steve", "[hologram 10 65 10] ELO: 1200 - Silver", "[Steve] Elogram created!", "[hologram 10 65 10] #2 [Nobody]");
		assertPrinted(s.run("Steve /eloholograms"), "[Steve] best, second");
		assertPrinted(s.run("tp Steve 20 64.5 -3", "Steve /elohologrammovehere best"), "[hologram 20 64 -3] moved", "[Steve] Elogram moved!");
		assertPrinted(s.run("/elogive Steve 200"), "[hologram 20 64 -3] ELO: 1400 - Gold");
		assertPrinted(s.run("/eloreload"), "[hologram 20 64 -3] #1 Steve");
		assertPrinted(s.run("Steve /elohologramremove second", "Steve /elohologramremove second"), "[hologram 10 65 10] removed", "[Steve] Removed!", "[Steve] Elogram second doesn't exist!");
		s.server.stop();
		s = new TestServer(folder, true, true);
		assertPrinted(s.run("join Steve", "op Steve", "Steve /eloholograms"), "[hologram 20 64 -3] #1 Steve", "[hologram 20 64 -3] ELO: 1400 - Gold", "[Steve] best");
	}

	@Test
	void hologramCommandsRejectBadInput() throws Exception {
		assertPrinted(new TestServer(folder, true, true).run("join Steve", "op Steve", "join Alex", "Steve /elohologram best", "Steve /elohologram best first",
				"Steve /elohologrammovehere nothing", "/elohologram best 1", "/elohologrammovehere best", "Alex /elohologramremove best"),
				"[Steve] /elohologram <hologram name> <position in top>", "[Steve] first is not a integer!", "[Steve] Invalid Elogram.",
				"You must be a player to do this.", "[Alex] You don't have permission to do this.");
		assertPrinted(new TestServer(folder, true, false).run("join Steve", "op Steve", "Steve /elohologram best 1", "Steve /elohologramremove best"),
				"[Steve] HolographicDisplays not found! Unable to create Elograms.", "[Steve] HolographicDisplays not found! Unable to manage Elograms.");
	}
}
