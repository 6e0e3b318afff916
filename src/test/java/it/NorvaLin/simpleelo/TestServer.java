package it.NorvaLin.simpleelo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import org.bukkit.Server;

/**
 * The plug-in started on the stand-in server in a folder, fed console lines as a person types them.
 */
final class TestServer {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final Server server;

	TestServer(File folder, boolean worldGuard, boolean holographicDisplays) throws Exception {
		server = new Server(folder, new PrintStream(out, true, "UTF-8"));
		server.start(worldGuard, holographicDisplays);
	}

	/**
	 * Runs the lines and returns what was printed since the last call (the first call: since the start).
	 */
	String run(String... lines) throws UnsupportedEncodingException {
		for (String line : lines)
			server.run(line);
		final String printed = out.toString("UTF-8");
		out.reset();
		return printed;
	}

	static void assertPrinted(String printed, String... expected) {
		for (String line : expected)
			assertTrue(Arrays.asList(printed.split("\\R")).contains(line), "expected <" + line + "> in:\n" + printed);
	}
}
