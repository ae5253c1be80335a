/*
 * Runs the plug-in end to end: before each test a local update server and a StandInServer start
 * over a fresh temporary folder, with the update URL property pointed at the local server. The
 * test feeds lines such as "join Steve op", "Steve /jlm" or "click Steve 10" and checks the text
 * the server prints and the config.yml it writes. The versions map is handed to the update server,
 * so a test can change the reported version before a join. After each test both servers are
 * stopped.
 */
package me.solrerex.JoinLeaveManager;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import me.solrerex.JoinLeaveManager.GUI.Items;

import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import standin.StandInServer;
import standin.UpdateServer;

/** Drives the plug-in through the stand-in server, loaded from its plugin.yml as a server loads it. */
class JoinLeaveManagerTest {
	@TempDir
	File dir;
	/**
	 * Collects everything the server prints; run clears it first, so each call sees only its own
	 * lines.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	/**
	 * A mutable copy, because Map.of gives an immutable map and the update test puts new versions
	 * in it.
	 */
	private final Map<String, String> versions = new HashMap<String, String>(Map.of("46032", "1.0"));
	private HttpServer updates;
	private StandInServer server;

	@BeforeEach
	void start() throws Exception {
		updates = UpdateServer.start(0, versions);
		System.setProperty("joinleavemanager.updateUrl", "http://127.0.0.1:" + updates.getAddress().getPort() + "/?resource=");
		server = new StandInServer(getClass().getClassLoader(), dir, new PrintStream(output, true, StandardCharsets.UTF_8));
	}

	@AfterEach
	void stopServers() throws InterruptedException {
		server.stop();
		updates.stop(0);
	}

	private String run(String... lines) {
		output.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return output.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Unlike run, this keeps the buffer, so it returns all output since the last run, including
	 * what arrives while the server stops.
	 */
	private String stop() throws InterruptedException {
		server.stop();
		return output.toString(StandardCharsets.UTF_8);
	}

	private Path config() {
		return dir.toPath().resolve("plugins/JoinLeaveManager/config.yml");
	}

	@Test
	void startWritesTheDefaultConfigAndTheCommandOpensTheMenuForPermittedPlayers() throws Exception {
		// The default config is already on disk before any player joins, because onEnable saves
		// it.
		assertTrue(Files.readString(config()).contains("EnableParticle: true"));
		String menu = run("join Steve op", "Steve /joinleavemanager");
		List<ItemStack> expected = List.of(Items.enableJoinItem(true), Items.enableLeaveItem(true), Items.enableTitle(true),
				Items.enableFirework(true), Items.enableSound(true), Items.enableParticle(true));
		// The six toggles sit at 10 to 12 and 14 to 16, leaving slot 13 empty; the previews follow
		// at 19 to 21.
		int[] slots = { 10, 11, 12, 14, 15, 16 };
		for (int i = 0; i < slots.length; i++) {
			assertTrue(menu.contains("slot " + slots[i] + ": " + expected.get(i)), menu);
		}
		// The preview shows the message with & codes turned into section-sign codes and Steve's
		// name in place of the placeholder.
		assertTrue(menu.contains("slot 19: OAK_SIGN \"\u00a7fMessage:\" [\u00a7eSteve \u00a7ajoined the server!]"), menu);
		assertTrue(menu.contains("slot 20: OAK_SIGN \"\u00a7fMessage:\" [\u00a7eSteve \u00a7cleft the server.]"), menu);
		assertTrue(menu.contains("slot 21: OAK_SIGN \"\u00a7fTitle:\" [\u00a76Welcome, Steve!, \u00a77Have fun]"), menu);
		// A line without a player name is sent by the console, which gets the refusal instead of a
		// menu.
		assertTrue(run("/jlm").contains("[to console] [JoinLeaveMessages] Only players can open the menu."));
		// Alex is not op, and permissions here follow op, so the command does not open the menu.
		assertFalse(run("join Alex", "Alex /jlm").contains("opens the menu"));
	}

	@Test
	void aClickOnAToggleFlipsSavesAndRedrawsItAndAPreviewOnlyCancels() throws Exception {
		run("join Steve op", "join Alex op", "Steve /jlm", "Alex /jlm");
		String[] keys = { "EnableJoinMessage", "EnableLeaveMessage", "EnableTitle", "EnableFirework", "EnableSound", "EnableParticle" };
		List<Function<Boolean, ItemStack>> items = List.of(Items::enableJoinItem, Items::enableLeaveItem, Items::enableTitle,
				Items::enableFirework, Items::enableSound, Items::enableParticle);
		int[] slots = { 10, 11, 12, 14, 15, 16 };
		for (int i = 0; i < slots.length; i++) {
			// Each toggle starts true, so the first click must draw and save false and the second
			// must restore true.
			for (boolean value : new boolean[] { false, true }) {
				String click = run("click Steve " + slots[i]);
				assertTrue(click.contains("click on slot " + slots[i] + " cancelled; slot " + slots[i] + ": " + items.get(i).apply(value)), click);
				assertTrue(Files.readString(config()).contains(keys[i] + ": " + value), keys[i]);
			}
		}
		// The preview slots must only cancel the click.
		for (int slot : new int[] { 19, 20, 21 }) {
			assertTrue(run("click Steve " + slot).contains("click on slot " + slot + " cancelled"));
		}
		// Steve turns the join toggle off, and then Alex clicks slot 10 in the menu he opened
		// before that change; that click must still be cancelled.
		run("click Steve 10");
		assertTrue(run("click Alex 10").contains("click on slot 10 cancelled"), "a toggle drawn before another's click");
	}

	@Test
	void aJoinGivesTheEnabledEffectsOnly() {
		String join = run("join Steve op");
		assertTrue(join.contains("[chat] \u00a7eSteve \u00a7ajoined the server!"), join);
		assertTrue(join.contains("[title to Steve] \u00a76Welcome, Steve! / \u00a77Have fun (10, 100, 10 ticks)"), join);
		assertTrue(join.contains("firework at world (0.0, 64.0, 0.0): power 2, effects [BALL_LARGE [WHITE, RED] flicker]"), join);
		assertTrue(join.contains("[sound to Steve] ENTITY_EXPERIENCE_ORB_PICKUP"), join);
		assertTrue(join.contains("particle FALLING_LAVA x1"), join);

		// Turns off the join message, title, firework, sound and particle, leaving only the leave
		// toggle at 11 on, so a later join prints none of the five effects.
		run("Steve /jlm", "click Steve 10", "click Steve 12", "click Steve 14", "click Steve 15", "click Steve 16", "quit Steve");
		join = run("join Alex");
		for (String effect : new String[] { "[chat]", "[title", "firework", "[sound", "particle" }) {
			assertFalse(join.contains(effect), join);
		}
	}

	@Test
	void theLeaveMessageFollowsItsToggle() {
		// The leave message is on by default, so a plain quit prints it to chat.
		assertTrue(run("join Steve", "quit Steve").contains("[chat] \u00a7eSteve \u00a7cleft the server."));
		run("join Steve op", "Steve /jlm", "click Steve 11");
		// Once slot 11 turns it off, the quit message is empty and nothing reaches chat.
		assertFalse(run("quit Steve").contains("[chat]"));
	}

	@Test
	void thePermittedAreToldWhetherAnUpdateIsOut() throws Exception {
		// With 1.1 reported, the op is told an update is out and the non-op Alex is sent nothing.
		versions.put("46032", "1.1");
		run("join Steve op", "join Alex");
		// The version is read asynchronously, so the notice is collected after the server stops.
		String told = stop();
		assertTrue(told.contains("[to Steve] [JoinLeaveMessages] Update avaliable!"), told);
		assertFalse(told.contains("[to Alex]"), told);

		versions.put("46032", "1.0");
		// start builds a new server over the same folder, so the config written before is kept.
		start();
		run("join Steve op");
		assertTrue(stop().contains("[to Steve] [JoinLeaveMessages] No update avaliable!"));

		// Editing the file before the next start turns off the update notice on join.
		Files.writeString(config(), Files.readString(config()).replace("UPDATE_INFO_ON_JOIN: true", "UPDATE_INFO_ON_JOIN: false"));
		start();
		run("join Steve op");
		assertFalse(stop().contains("avaliable"));
	}
}
