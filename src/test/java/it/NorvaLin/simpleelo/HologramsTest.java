/*
 * Checks that holograms show their top position, redraw when the top changes, move, survive a
 * reload and a restart, and refuse bad input or a missing HolographicDisplays. Each hologram
 * prints as "[hologram x y z]" followed by its line.
 */
package it.NorvaLin.simpleelo;

import org.junit.jupiter.api.Test;

class HologramsTest extends PluginTest {

	@Test
	void hologramsFollowTheTopAndComeBackAfterARestart() throws Exception {
		// Only Steve has stored ELO, so position 2 falls past the top and shows [Nobody].
		assertPrinted(run("join Steve", "op Steve", "/eloset Steve 1200", "tp Steve 10 65 10", "Steve /elohologram Best 1", "Steve /elohologram second 2"),
				"[hologram 10 65 10] #1 Steve", "[hologram 10 65 10] ELO: 1200 - Silver", "[Steve] Elogram created!", "[hologram 10 65 10] #2 [Nobody]");
		// The names are listed in lowercase even though "Best" was typed.
		assertPrinted(run("Steve /eloholograms"), "[Steve] best, second");
		// Location 64.5 prints as block 64, since only block coordinates are shown.
		assertPrinted(run("tp Steve 20 64.5 -3", "Steve /elohologrammovehere best"), "[hologram 20 64 -3] moved", "[Steve] Elogram moved!");
		// 1200 + 200 = 1400 reaches Gold and redraws the hologram through the top change.
		assertPrinted(run("/elogive Steve 200"), "[hologram 20 64 -3] ELO: 1400 - Gold");
		assertPrinted(run("/eloreload"), "[hologram 20 64 -3] #1 Steve");
		// The second removal finds no hologram of that name.
		assertPrinted(run("Steve /elohologramremove second", "Steve /elohologramremove second"), "[hologram 10 65 10] removed", "[Steve] Removed!", "[Steve] Elogram second doesn't exist!");
		server.stop();
		// Same folder, so holograms.yml brings "best" back at its moved place.
		start(true, true);
		assertPrinted(run("join Steve", "op Steve", "Steve /eloholograms"), "[hologram 20 64 -3] #1 Steve", "[hologram 20 64 -3] ELO: 1400 - Gold", "[Steve] best");
	}

	@Test
	void hologramCommandsRejectBadInput() throws Exception {
		assertPrinted(run("join Steve", "op Steve", "join Alex", "Steve /elohologram best", "Steve /elohologram best first",
				"Steve /elohologrammovehere nothing", "/elohologram best 1", "/elohologrammovehere best", "Alex /elohologramremove best"),
				"[Steve] /elohologram <hologram name> <position in top>", "[Steve] first is not a integer!", "[Steve] Invalid Elogram.",
				"You must be a player to do this.", "[Alex] You don't have permission to do this.");
		server.stop();
		// Restarted without HolographicDisplays, so both hologram commands refuse.
		start(true, false);
		assertPrinted(run("join Steve", "op Steve", "Steve /elohologram best 1", "Steve /elohologramremove best"),
				"[Steve] HolographicDisplays not found! Unable to create Elograms.", "[Steve] HolographicDisplays not found! Unable to manage Elograms.");
	}
}
