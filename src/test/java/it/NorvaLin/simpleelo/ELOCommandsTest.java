/*
 * Drives the ELO commands through console lines: a bare "/command" comes from the console, "Name
 * /command" from that player, and printed lines prefixed "[Name]" are messages that player
 * received. Each test runs on a fresh folder with Steve and Alex joined, where an unset ELO reads
 * 1000 and ranks Bronze.
 */
package it.NorvaLin.simpleelo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ELOCommandsTest extends PluginTest {

	@BeforeEach
	void players() throws Exception {
		// JUnit runs the superclass's startServer before this, so the server already exists.
		run("join Steve", "join Alex");
	}

	@Test
	void eloShowsTheStoredEloAndRank() throws Exception {
		// Setting another player's ELO also messages that player, before the console's
		// confirmation.
		assertPrinted(run("/eloset Steve 1200", "Steve /elo"), "[Steve] Your ELO is now: 1200", "ELO set.", "[Steve] Steve's ELO: 1200", "[Steve] Rank: Silver");
	}

	@Test
	void eloOfOthersNeedsPermissionAndAKnownName() throws Exception {
		assertPrinted(run("Steve /elo Alex"), "[Steve] You don't have permission to do this.");
		// The simpleelo.elo.others permission unlocks other names; Ghost never joined, so it is
		// unknown.
		assertPrinted(run("perm Steve simpleelo.elo.others", "Steve /elo Alex", "Steve /elo Ghost"),
				"[Steve] Alex's ELO: 1000", "[Steve] Rank: Bronze", "[Steve] Ghost has never played on this server.");
		// The console may look up others without that permission but has no ELO of its own.
		assertPrinted(run("/elo", "/elo Alex", "/elo Ghost"),
				"Only players can have ELO. Try /elo <player>.", "Alex's ELO: 1000", "Ghost has never played on this server.");
	}

	@Test
	void topListsHighestFirstAndFollowsSetAndGive() throws Exception {
		// elogive adds to the stored value: Steve 1000 + 150 = 1150 and Notch 1000 − 20 = 980.
		run("join Notch", "/eloset Alex 1400", "/elogive Steve 150", "/elogive Notch -20");
		// Dropping Alex's prefix lets the whole top compare as one string, highest ELO first.
		assertEquals("------ ELO Top ------\n1. Alex - 1400 (Gold)\n2. Steve - 1150 (Silver)\n3. Notch - 980 (Bronze)\n-----------------------\n",
				run("Alex /elotop").replace("[Alex] ", ""));
	}

	@Test
	void setAndGiveRejectBadInput() throws Exception {
		for (String cmd : new String[] {"eloset", "elogive"}) {
			assertPrinted(run("/" + cmd + " Steve", "/" + cmd + " Steve ten", "/" + cmd + " Ghost 5", "Alex /" + cmd + " Steve 5"),
					"/" + cmd + " <player> <value>", "ten is not a valid number!", "Ghost has never played on this server.",
					"[Alex] You don't have permission to do this.");
		}
		// None of the rejected commands changed Steve's ELO.
		assertPrinted(run("Steve /elo"), "[Steve] Steve's ELO: 1000");
	}

	@Test
	void resetPutsBackTheDefaultAndAllWipesTheTop() throws Exception {
		run("/eloset Steve 1200", "/eloset Alex 900");
		// Steve goes back to 1000 and still ranks above Alex's 900.
		assertPrinted(run("/eloreset Steve", "/elotop"), "[Steve] Your ELO has been reset.", "Steve's ELO resetted!", "1. Steve - 1000 (Bronze)", "2. Alex - 900 (Bronze)");
		assertPrinted(run("/eloreset", "/eloreset Ghost"), "/eloreset <player/all>", "Ghost has never played on this server.");
		// Resetting all wipes data.yml, so the top prints only its header and footer.
		assertEquals("Server's ELO resetted.\n------ ELO Top ------\n-----------------------\n", run("/eloreset all", "/elotop"));
	}

	@Test
	void reloadReadsTheChangedConfig() throws Exception {
		// Edited on disk, which shows only after the /eloreload below.
		editConfig("has never played", "is unknown");
		assertPrinted(run("Alex /eloreload", "/eloreload", "/elo Ghost"), "[Alex] You don't have permission to do this.", "SimpleELO reloaded.", "Ghost is unknown on this server.");
	}
}
