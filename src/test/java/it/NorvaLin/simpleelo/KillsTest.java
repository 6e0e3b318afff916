/*
 * Checks the ELO moved by player kills: once per killer and victim pair, never inside a region
 * where ELO is denied, and readable by other plug-ins through ELOPlayer. The region commands'
 * messages and the config switch that turns WorldGuard integration off are tested too.
 */
package it.NorvaLin.simpleelo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KillsTest extends PluginTest {

	@BeforeEach
	void players() throws Exception {
		run("join Steve", "join Alex", "op Steve");
	}

	@Test
	void aKillMovesEloOncePerVictim() throws Exception {
		// No region is defined yet, so WorldGuard has no region manager for the world
		assertPrinted(run("kill Steve Alex"), "[Steve] Your ELO is now: 1016", "[Alex] Your ELO is now: 984");
		// Killing the same victim again prints nothing, so no ELO moves.
		assertEquals("", run("kill Steve Alex"));
		// Alex at 984 killing Steve at 1016 gains 17: 984 + 17 = 1001.
		assertPrinted(run("kill Alex Steve"), "[Alex] Your ELO is now: 1001", "[Steve] Your ELO is now: 999");
		// As another plug-in calls it
		final Class<?> eloPlayer = server.getPluginManager().getPlugin("SimpleELO").getClass().getClassLoader().loadClass("it.NorvaLin.simpleelo.ELOPlayer");
		final Object alex = eloPlayer.getConstructor(Player.class).newInstance(server.getOfflinePlayer("Alex"));
		assertEquals(1001, eloPlayer.getMethod("getELO").invoke(alex));
		assertEquals("Bronze", eloPlayer.getMethod("getRank").invoke(alex));
	}

	@Test
	void noEloMovesInADeniedRegion() throws Exception {
		// The message keeps the case typed, "Arena", though the region's id is "arena".
		assertPrinted(run("region arena 0 60 0 10 70 10", "Steve /elodenyregion Arena"), "[Steve] [WorldGuardELO] ELO is now blocked in Arena!");
		// Both kills print nothing: Alex stays in the arena after Steve leaves it, and either
		// player's region blocks the kill.
		assertEquals("", run("kill Steve Alex", "tp Steve 50 64 50", "kill Steve Alex"));
		assertPrinted(run("Steve /eloallowregion arena"), "[Steve] [WorldGuardELO] ELO is now allowed in arena!");
		// 1016 shows the blocked kills were never recorded as done.
		assertPrinted(run("kill Steve Alex"), "[Steve] Your ELO is now: 1016");
	}

	@Test
	void regionCommandsRejectBadInput() throws Exception {
		// Each bad use gives its own message, and the console is refused because only players can
		// use these commands.
		assertPrinted(run("region arena 0 60 0 10 70 10", "Steve /elodenyregion nowhere", "Steve /eloallowregion", "/elodenyregion arena", "Alex /eloallowregion arena"),
				"[Steve] [WorldGuardELO] Unable to do the requested operation!", "[Steve]    - nowhere in world world doesn't exist.",
				"[Steve] /eloallowregion <region>", "You must be a player!", "[Alex] You don't have permission to do this.");
		editConfig("worldguard-integration: true", "worldguard-integration: false");
		// After the reload with integration off, region commands refuse to run.
		assertPrinted(run("/eloreload", "Steve /elodenyregion arena"), "[Steve] WorldGuard's integration is disabled. Enable it in the configuration and then reload.");
	}
}
