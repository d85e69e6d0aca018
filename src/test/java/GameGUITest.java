/*
 * Tests GameGUI's screens and keys through GameDriver, reading the integer state field as the
 * screen shown: 0 title, 1 one-player game, 2 two-player game, 3 controls, 4 and 9 the two
 * leaderboards, 5 paused, 6 game over and 7 name entry. Most tests use a window with no game loop
 * and call paint by hand. Tests that need the loop to notice a hit use GameDriver.started, and
 * they run their taps on the event thread, where the loop paints.
 */
import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GameGUITest {
	static final Path ONE = Path.of("one_player_high_scores.txt");
	static final Path TWO = Path.of("two_player_high_scores.txt");

	/**
	 * The score files live in the working directory, so deleting them first keeps scores saved by
	 * an earlier run out of the leaderboard and file assertions.
	 */
	@BeforeEach
	void noScores() throws IOException {
		Files.deleteIfExists(ONE);
		Files.deleteIfExists(TWO);
	}

	@Test
	void mainOpensTitleScreen() throws Exception {
		GameGUI gui = GameDriver.started();
		assertEquals("Good Tank Game by RT", gui.getTitle());
		assertEquals(new Dimension(900, 710), gui.getSize());
		assertEquals(0, gui.state);
		assertEquals(1, gui.menuIndex);
		// Menu entry 1 is highlighted at start, with the marker at y 260.
		assertEquals(260, gui.markerY);
	}

	@Test
	void menuSelectorStopsAtBothEndsAndEnterOpensOption() {
		GameGUI gui = GameDriver.open();
		// Four downward taps from entry 1, mixing S and the down arrow, reach only entry 4, where
		// the index stops; the marker moves 100 per entry, so 260 + 3 × 100 = 560.
		GameDriver.tap(gui, VK_S, VK_DOWN, VK_S, VK_S);
		assertEquals(4, gui.menuIndex);
		assertEquals(560, gui.markerY);
		GameDriver.tap(gui, VK_W, VK_UP, VK_W, VK_W);
		assertEquals(1, gui.menuIndex);
		assertEquals(260, gui.markerY);
		// Entry 2 with Enter starts a game that holds both player tanks in playerList.
		GameDriver.tap(gui, VK_DOWN, VK_ENTER);
		assertEquals(2, gui.state);
		assertEquals(List.of(gui.playerOne, gui.playerTwo), gui.playerList);
	}

	@Test
	void controlsScreen() {
		GameGUI gui = GameDriver.open();
		GameDriver.tap(gui, VK_S, VK_S, VK_ENTER);
		assertEquals(3, gui.state);
		// Painting state 3 must complete without throwing.
		GameDriver.paint(gui);
	}

	@Test
	void leaderboardsPageBetweenTheirOwnFiles() throws IOException {
		Files.writeString(ONE, "50:alice\n");
		Files.writeString(TWO, "90:bob\n");
		GameGUI gui = GameDriver.open();
		// Entry 4 opens the one-player leaderboard; D and the left arrow page between it and state
		// 9, and each board is read from its own score file.
		GameDriver.tap(gui, VK_S, VK_S, VK_S, VK_ENTER);
		assertEquals(4, gui.state);
		assertEquals("[alice: 50 points]", gui.onePlayerHighScores.top(5).toString());
		GameDriver.tap(gui, VK_D);
		assertEquals(9, gui.state);
		assertEquals("[bob: 90 points]", gui.twoPlayersHighScores.top(5).toString());
		GameDriver.paint(gui);
		GameDriver.tap(gui, VK_LEFT);
		assertEquals(4, gui.state);
	}

	@Test
	void botsSpawnedByTheLoopThreadWhileTheFieldIsPainted() throws Exception {
		GameGUI gui = GameDriver.open();
		GameDriver.tap(gui, VK_ENTER);
		// This thread adds bots the way the game loop does, while the event thread paints in a
		// busy loop until the thread ends. invokeAndWait rethrows any failure raised while
		// painting, and all 300 bots must remain afterwards.
		Thread loop = new Thread(() -> {
			for (int i = 0; i < 300; i++) {
				gui.grayBotList.add(GameDriver.bot(gui, 0, 25));
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		GameDriver.onEdt(() -> {
			loop.start();
			while (loop.isAlive()) {
				GameDriver.paint(gui);
			}
		});
		assertEquals(300, gui.grayBotList.size());
	}

	@Test
	void pauseAndResume() {
		GameGUI gui = GameDriver.open();
		// P pauses a one-player game and P again resumes it to state 1; Escape, Enter and P then
		// reach the pause screen of a fresh game.
		GameDriver.tap(gui, VK_ENTER, VK_P);
		assertEquals(5, gui.state);
		GameDriver.paint(gui);
		GameDriver.tap(gui, VK_P);
		assertEquals(1, gui.state);
		GameDriver.tap(gui, VK_P, VK_ESCAPE, VK_ENTER, VK_P);
		assertEquals(5, gui.state);
	}

	@Test
	void gameLostWhenTheTankIsHitScoresTenPointsAKill() throws Exception {
		GameGUI gui = GameDriver.started();
		GameDriver.onEdt(() -> {
			GameDriver.tap(gui, VK_ENTER);
			GameDriver.kills(gui, 3);
			gui.bulletList.add(GameDriver.shotAt(gui.playerOne));
		});
		// The game loop moves the yellow bullet into the tank and ends the game; three kills at
		// ten points each give a score of 30.
		GameDriver.await(() -> gui.state == 6 && gui.score == 30);
		// Enter does nothing on the game-over screen, while G opens name entry.
		GameDriver.onEdt(() -> GameDriver.tap(gui, VK_ENTER));
		assertEquals(6, gui.state);
		assertFalse(gui.playerOne.alive);
		GameDriver.onEdt(() -> GameDriver.tap(gui, VK_G));
		assertEquals(7, gui.state);
	}

	@Test
	void nameEntrySavesToTheModePlayed() throws IOException {
		GameGUI gui = GameDriver.open();
		GameDriver.tap(gui, VK_DOWN, VK_ENTER);
		GameDriver.kills(gui, 2);
		gui.playerList.clear();
		gui.state = 6; // as the game loop does once no tank is left
		GameDriver.paint(gui);
		// On an empty name, Backspace leaves it empty and Escape keeps the name-entry screen.
		GameDriver.tap(gui, VK_G, VK_BACK_SPACE, VK_ESCAPE);
		assertEquals(7, gui.state);
		assertEquals("", gui.name);
		// Letters arrive lowercase, Backspace drops the x, and space, digits and the period are
		// kept.
		GameDriver.tap(gui, VK_B, VK_O, VK_X, VK_BACK_SPACE, VK_B, VK_SPACE, VK_2, VK_PERIOD);
		assertEquals("bob 2.", gui.name);
		// Only 20 of the 25 z taps are kept, which caps the name at 26 characters.
		for (int i = 0; i < 25; i++) {
			GameDriver.tap(gui, VK_Z);
		}
		GameDriver.paint(gui);
		assertEquals("bob 2." + "z".repeat(20), gui.name);
		// Enter saves "score:name" to the file of the mode played and returns to the title. Here
		// that is two players with 2 kills for 20 points, and the one-player file stays empty.
		GameDriver.tap(gui, VK_ENTER);
		assertEquals(0, gui.state);
		assertEquals(List.of("20:bob 2." + "z".repeat(20)), Files.readAllLines(TWO));
		assertEquals(List.of(), Files.readAllLines(ONE));
	}

	@Test
	void escapeReturnsToTitleAndClearsTheGame() {
		GameGUI gui = GameDriver.open();
		GameDriver.tap(gui, VK_ENTER);
		for (int i = 0; i < 3; i++) {
			gui.grayBotList.add(GameDriver.bot(gui, 100 * i, 50));
			gui.bulletList.add(new Bullet("images/bulletRed.png", 0, 0, gui, Direction.UP));
		}
		GameDriver.kills(gui, 3);
		// Escape from a game must empty the bot, bullet and kill lists and reset playersState, so
		// the next game starts clean.
		GameDriver.tap(gui, VK_ESCAPE);
		assertEquals(0, gui.state);
		assertEquals(0, gui.playersState);
		assertTrue(gui.grayBotList.isEmpty());
		assertTrue(gui.bulletList.isEmpty());
		assertTrue(gui.killedBotList.isEmpty());
	}
}
