/*
 * Runs the plugin from ../classes through Bukkit.main with scripted console lines, then compares
 * everything it printed with expected text, and in some tests the config.yml it left behind. Each
 * test goes through run, which resets the config file and swaps standard input and output around
 * one server run.
 */
package de.GARVANEX;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Test;

// Startet den Stand-in-Server im Ordner target/server mit target/classes als Plugin
public class ChatClearTest {

	static final String PREFIX = "§7● §6ChatClear §8| ";
	static final String BANNER = "\n§8§m----------------------§r§8┃ §6System §8§m┃§8§m----------------------§r §7×\n\n";
	static final String OWN = "Prefix: '[P] '";
	/**
	 * A new char array holds 100 '\0' characters, so replacing them gives 100 line breaks: the
	 * blank lines printed ahead of the banner when the chat is cleared.
	 */
	static final String BLANK = new String(new char[100]).replace('\0', '\n');
	static final File CONFIG = new File("plugins/ChatClear/config.yml");

	static String run(String config, String... lines) throws IOException {
		// Deleting the file first means a null config leaves no file at all, which is the
		// first-start case.
		CONFIG.delete();
		if (config != null) {
			CONFIG.getParentFile().mkdirs();
			Files.write(CONFIG.toPath(), config.getBytes(UTF_8));
		}
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// main reads these lines until input ends and then disables the plugin, so the Stopped
		// line always comes last.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
		// Bukkit.main wraps System.out once when it starts, so the swap has to happen before the
		// call. That wrapper encodes UTF-8, which is why the captured bytes are decoded as UTF-8
		// below.
		System.setOut(new PrintStream(out));
		try {
			Bukkit.main(new String[] { "../classes" });
		} finally {
			System.setOut(stdout);
		}
		return new String(out.toByteArray(), UTF_8);
	}

	@Test
	public void firstStartWritesDefaultPrefixAndUsesItWithoutReload() throws IOException {
		String out = run(null, "console op Steve", "Steve cc");
		assertEquals(PREFIX + "§aStarted\n" + BLANK + BANNER + PREFIX + "§7Der Chat wurde von §eSteve§7 geleert!\n" + BANNER + PREFIX + "§cStopped\n", out);
		assertEquals("Prefix: '" + PREFIX + "'\n", new String(Files.readAllBytes(CONFIG.toPath()), UTF_8));
	}

	@Test
	public void ownPrefixIsKeptAndUsedUntilStopped() throws IOException {
		assertEquals("[P] §aStarted\n[P] §cStopped\n", run(OWN));
		assertEquals(OWN + "\n", new String(Files.readAllBytes(CONFIG.toPath()), UTF_8));
	}

	@Test
	public void operatorClearsChat() throws IOException {
		String out = run(OWN, "console op Steve", "Steve cc");
		assertTrue(out, out.startsWith("[P] §aStarted\n" + BLANK + BANNER + "[P] §7Der Chat wurde von §eSteve§7 geleert!\n" + BANNER + "[P] §cStopped"));
	}

	@Test
	public void operatorClearsChatWithReason() throws IOException {
		String out = run(OWN, "console op Steve", "Steve chatclear spam now");
		assertTrue(out, out.contains(BANNER + "[P] §7Der Chat wurde geleert!\n[P] §7Von: §eSteve§8§l | §7Grund:§e spam now\n" + BANNER));
	}

	@Test
	public void consoleAndPlayerWithoutPermissionAreRefused() throws IOException {
		String out = run(OWN, "console cc", "Alex chatclear spam");
		// Alex was never made an operator, so the Player stub denies the permission, and the reply
		// carries the [Alex] tag.
		assertEquals("[P] §aStarted\n[P] §cDu musst ein Spieler sein!\n[Alex] [P] §cDazu hast du keine Rechte!\n[P] §cStopped\n", out);
	}
}
