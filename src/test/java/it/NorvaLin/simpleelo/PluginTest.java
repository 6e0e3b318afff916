package it.NorvaLin.simpleelo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Before each test, the plug-in is started on the stand-in server in a new folder, with WorldGuard and
 * HolographicDisplays, and fed console lines as a person types them.
 */
abstract class PluginTest {

	/**
	 * Each test gets a new folder, and a restart inside a test reuses it.
	 */
	@TempDir
	File folder;
	Server server;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeEach
	void startServer() throws Exception {
		start(true, true);
	}

	void start(boolean worldGuard, boolean holographicDisplays) throws Exception {
		// UTF-8 printing keeps the section-sign colour codes intact in the captured text.
		server = new Server(folder, new PrintStream(out, true, "UTF-8"));
		server.start(worldGuard, holographicDisplays);
	}

	/**
	 * Runs the lines and returns what was printed since the last call.
	 */
	String run(String... lines) throws Exception {
		for (String line : lines)
			server.run(line);
		// Carriage returns are stripped, so expected lines match on either line ending.
		final String printed = out.toString("UTF-8").replace("\r", "");
		// Resetting here makes each run return only its own output.
		out.reset();
		return printed;
	}

	void editConfig(String from, String to) throws Exception {
		final Path config = folder.toPath().resolve("plugins/SimpleELO/config.yml");
		Files.write(config, new String(Files.readAllBytes(config), StandardCharsets.UTF_8).replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	static void assertPrinted(String printed, String... expected) {
		for (String line : expected)
			assertTrue(Arrays.asList(printed.split("\n")).contains(line), "expected <" + line + "> in:\n" + printed);
	}
}
