/*
 * Drives the plugin through the stub Server and checks what it prints. Players, the world and the
 * console all print into one shared buffer, which run clears before each step. Each test begins in
 * start, which deletes the config file and boots a server whose constructor enables the plugin, so
 * the enable line is already buffered. run feeds all its lines first and then advances the ticks,
 * so elapsed time counts from the end of the commands.
 */
package de.calbero.eggcountdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
	/**
	 * Must equal the path JavaPlugin builds from the plugin name, so a file written here replaces
	 * the bundled config.yml for the next Server.
	 */
	private static final Path CONFIG = Path.of("plugins/EggCountdown/config.yml");
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// Swapped in before the server is built so the enable line is captured; autoflush makes
		// each println reach the buffer at once.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Files.deleteIfExists(CONFIG);
		server = new Server();
	}

	@After
	public void end() throws Exception {
		System.setOut(console);
		Files.deleteIfExists(CONFIG);
	}

	/**
	 * With the stub config, keys left out read as 0 or false, so restart("") leaves every setting
	 * unset rather than defaulted.
	 */
	private void restart(String settings) throws Exception {
		Files.writeString(CONFIG, "EggCountdown: {" + settings + "}");
		server = new Server();
	}

	private String run(int ticks, String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.line(line);
		}
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
		return out.toString("UTF-8");
	}

	@Test
	public void enable() throws Exception {
		assertEquals("[EggCountdown v1.0] enabled!\n", out.toString());
		assertTrue(Files.readString(CONFIG).contains("Time: 10"));
	}

	@Test
	public void join() throws Exception {
		assertEquals(2, run(0, "join Anna").split("\n").length);
		assertTrue(run(0, "join Otto op").endsWith("Config deaktivieren!\n"));
		restart("Welcome: {Message: {Enabled: false}}");
		assertEquals("", run(0, "join Anna"));
	}

	@Test
	public void countdown() throws Exception {
		run(0, "join Anna", "Anna /countdown");
		assertEquals("", run(39));
		for (int second = 10; second >= 0; second--) {
			// The first message comes at tick 40 and then one every 20 ticks, so second 0 appears
			// at tick 240 and the egg drops at tick 260.
			assertEquals("[Anna] §6Noch §c" + second + " §6Sekunden!\n", run(second == 10 ? 1 : 20));
		}
		assertTrue(run(20).startsWith("dropped 1 EGG\n"));
		assertEquals("", run(100));
		assertEquals(2, run(300, "join Otto", "Anna /countdown", "Otto /countdown").split("dropped").length - 1);
	}

	@Test
	public void back() throws Exception {
		restart("");
		assertFalse(run(99, "join Anna", "Anna /egg", "Anna /back").contains("zurückgezogen"));
		assertTrue(run(1).contains("zurückgezogen"));
		assertTrue(run(0, "Anna /chicken ja").contains("kein Ei"));
	}

	@Test
	public void egg() throws Exception {
		assertTrue(run(0, "join Anna", "Anna /egg").endsWith("dropped 1 EGG\n[Anna] §5Da hast du dein Ei!\n"));
	}

	@Test
	public void cooldown() throws Exception {
		assertTrue(run(0, "join Anna", "Anna /egg", "Anna /chicken").matches("(?s).*wieder in (29|30) Sekunden.*"));
		assertFalse(run(0, "Anna /countdown", "Anna /back").contains("Du kannst"));
		restart("Commands: {Egg: {Cooldown: {Enabled: false}}}");
		assertFalse(run(0, "join Anna", "Anna /egg", "Anna /egg").contains("Du kannst"));
	}

	@Test
	public void eggCountdown() throws Exception {
		assertTrue(run(39, "join Anna", "Anna /EggCountdown").endsWith("HauptCommand von EggCountdown\n"));
		assertTrue(run(1).endsWith("[Anna] §6Autor: §a[Calbero]\n[Anna] §9Version: §d1.0\n"));
	}

	@Test
	public void chicken() throws Exception {
		restart("");
		// The one tick lets Server.tick move the dropped egg into Anna's inventory before the
		// later commands look for it.
		assertTrue(run(1, "join Anna", "Anna /chicken", "Anna /egg").contains("/chicken ja"));
		assertEquals("spawned CHICKEN\n[Anna] §aVorgang abgeschlossen!\n", run(0, "Anna /chicken ja"));
		assertTrue(run(0, "Anna /chicken JA").contains("kein Ei"));
		assertTrue(run(0, "Anna /chicken nein").contains("abgebrochen"));
		assertEquals("[Anna] /Chicken [ja|nein]\n", run(0, "Anna /Chicken vielleicht"));
	}

	@Test
	public void spawnegg() throws Exception {
		restart("");
		run(1, "join Anna", "Anna /egg");
		// give is no plugin command, so Server.dispatchCommand only prints the console line that
		// the plugin issued.
		assertEquals("CONSOLE issued server command: /give Anna 383 1 93\n", run(0, "Anna /spawnegg ja"));
		assertTrue(run(0, "Anna /spawnegg ja").contains("kein Ei"));
		assertTrue(run(0, "Anna /spawnegg nein").contains("abgebrochen"));
	}

	@Test
	public void console() throws Exception {
		assertEquals("Der Befehl kann nur im Spiel benutzt werden!\n", run(0, "egg"));
	}

	@Test
	public void stop() throws Exception {
		assertEquals("[EggCountdown v1.0] disabled!\n", run(0, "stop"));
	}
}
