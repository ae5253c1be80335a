/*
 * Checks a menu with five toggles by driving StandInServer with text lines and reading what it
 * prints into a buffer. Two op players open the menu, and the printed slots must show toggles at
 * 10, 11, 12, 15 and 16, with nothing at 14 and no particle item. Clicks on slots 16 and 15 and a
 * rejoin follow, and then the saved config and the join output are checked.
 */
package me.solrerex.JoinLeaveManager;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import me.solrerex.JoinLeaveManager.GUI.Items;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import standin.StandInServer;
import standin.UpdateServer;

/** The earlier layout's own classes, over the rest of the plug-in from 002, in the stand-in server. */
class OldLayoutTest {
	@TempDir
	File dir;

	@Test
	void theMenuHasFiveTogglesAndSlot15TurnsTheFireworkOff() throws Exception {
		HttpServer updates = UpdateServer.start(0, Map.of("46032", "1.0"));
		// UpdateChecker appends the resource id to this address, so the check reaches the local
		// server on the port read back from it.
		System.setProperty("joinleavemanager.updateUrl", "http://127.0.0.1:" + updates.getAddress().getPort() + "/?resource=");
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		StandInServer server = new StandInServer(getClass().getClassLoader(), dir, new PrintStream(output, true, StandardCharsets.UTF_8));
		for (String line : new String[] { "join Steve op", "join Alex op", "Steve /jlm", "Alex /jlm" }) {
			server.handle(line);
		}
		String menu = output.toString(StandardCharsets.UTF_8);
		assertTrue(menu.contains("slot 15: " + Items.enableFirework(true)) && menu.contains("slot 16: " + Items.enableSound(true)), menu);
		assertTrue(menu.contains("slot 10: ") && menu.contains("slot 11: ") && menu.contains("slot 12: "), menu);
		assertFalse(menu.contains("slot 14: ") || menu.contains("particle"), menu);

		output.reset();
		for (String line : new String[] { "click Steve 16", "click Alex 16", "click Steve 15", "quit Steve", "join Steve op" }) {
			server.handle(line);
		}
		server.stop();
		updates.stop(0);
		// After the click on slot 15, the saved config.yml must hold the firework toggle off.
		assertTrue(Files.readString(dir.toPath().resolve("plugins/JoinLeaveManager/config.yml")).contains("EnableFirework: false"));
		assertFalse(output.toString(StandardCharsets.UTF_8).contains("firework at") || output.toString(StandardCharsets.UTF_8).contains(" took "));
	}
}
