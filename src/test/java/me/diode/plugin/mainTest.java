/*
 * Runs the console-driven server on scripted input and compares everything it prints with the
 * expected text for the fly command. The tests cover toggling one's own flight, refusals without
 * permission, toggling another player from the console, usage replies to extra arguments, and
 * handling of players as they join.
 */
package me.diode.plugin;

import static org.junit.Assert.assertEquals;

import java.io.*;
import org.bukkit.Server;
import org.junit.Test;

public class mainTest {
	/**
	 * Feeds input to Server.main as standard input and captures standard output. The expected text
	 * wraps output between the plugin's enable line and its disable line, because main disables
	 * the plugin once the input runs out.
	 */
	static void check(String input, String output) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(printed));
		try {
			Server.main(null);
		} finally {
			// Restored even when main throws, so the failure report and later tests print to the
			// real console instead of the buffer.
			System.setOut(out);
		}
		assertEquals("[Fly] Das Plugin wurde aktiviert!\n" + output + "[SmartFlight] Plugin has been disabled!\n", printed.toString());
	}

	@Test
	public void flyOwn() throws Exception {
		check("join A 0 system.fly\njoin B 0\nA /fly\nA /fly\nB /fly", """
			[A] Fly >> Dein Fly wurde aktiviert!
			[A] Fly >> Dein Fly wurde deaktiviert!
			[B] Fly >> Du hast keine Rechte!
			""");
	}

	@Test
	public void flyOther() throws Exception {
		check("join A 0\nfly A\nfly C", """
			[CONSOLE] Fly >> Fly wurde aktiviert fuer A!
			[A] Fly >> Dein Fly wurde aktiviert!
			[CONSOLE] Fly >> C ist nicht online!
			""");
	}

	@Test
	public void usage() throws Exception {
		check("join A 0 system.fly\nA /fly a b\nfly a b", """
			[A] Fly >> Benutze bitte: /fly
			[CONSOLE] Fly >> Benutze bitte: /fly (Spieler)
			""");
	}

	@Test
	public void join() throws Exception {
		check("join A 2 system.fly.safe\njoin B 0 system.fly.safe\njoin C 2\nfly A", """
			[A] Fly >> Fly wurde aktiviert!
			[CONSOLE] Fly >> Fly wurde deaktiviert fuer A!
			[A] Fly >> Dein Fly wurde deaktiviert!
			""");
	}
}
