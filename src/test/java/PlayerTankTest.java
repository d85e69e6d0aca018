/*
 * Tests the player tanks through the keys GameGUI receives. It covers movement while a key is
 * held, the screen border, the limit of one shot per second, bullet hits on bots, and the end of a
 * two-player game.
 */
import static java.awt.event.KeyEvent.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;

import org.junit.jupiter.api.Test;

class PlayerTankTest {

	@Test
	void playerOneMovesWhileKeyIsHeldAndStopsAtTheBorder() {
		GameGUI gui = GameDriver.open();
		GameDriver.tap(gui, VK_ENTER);
		PlayerOne tank = gui.playerOne;
		GameDriver.hold(gui, VK_D);
		GameDriver.paint(gui, 3);
		// Player one starts at x 160 and moves 3 per painted frame, so three frames give 169;
		// after the key is released it stays put.
		assertEquals(169, tank.x);
		assertEquals(Direction.RIGHT, tank.direction);
		GameDriver.release(gui, VK_D);
		GameDriver.paint(gui, 3);
		assertEquals(169, tank.x);
		GameDriver.hold(gui, VK_A);
		GameDriver.paint(gui, 100);
		// 100 frames at 3 per frame would pass the left edge, yet x stops at 1.
		assertEquals(1, tank.x);
	}

	@Test
	void spaceFiresOneRedBulletASecondUntilItLeavesTheScreen() throws InterruptedException {
		GameGUI gui = GameDriver.open();
		// The second Space within the same second fires nothing.
		GameDriver.tap(gui, VK_ENTER, VK_SPACE, VK_SPACE);
		assertEquals(1, gui.bulletList.size());
		Bullet bullet = gui.bulletList.get(0);
		// The red bullet starts 25 to the right of the tank's x of 160.
		assertEquals(new Point(185, 510), new Point(bullet.x, bullet.y));
		Thread.sleep(1100);
		GameDriver.tap(gui, VK_SPACE);
		assertEquals(2, gui.bulletList.size());
		// After 80 frames both bullets have left the screen and been removed.
		GameDriver.paint(gui, 80);
		assertTrue(gui.bulletList.isEmpty());
	}

	@Test
	void redBulletRemovesTheBotItHitsAndCountsAKill() {
		GameGUI gui = GameDriver.open();
		GameDriver.tap(gui, VK_ENTER);
		// The bot sits straight ahead of player one's gun, so one frame brings the bullet onto it.
		gui.grayBotList.add(GameDriver.bot(gui, 160, 460));
		GameDriver.tap(gui, VK_SPACE);
		GameDriver.paint(gui);
		assertTrue(gui.grayBotList.isEmpty());
		assertEquals(1, gui.killedBotList.size());
		assertTrue(gui.bulletList.isEmpty());
	}

	@Test
	void playerTwoMovesWithArrowsAndFiresWithShiftOrNumPadZero() throws InterruptedException {
		GameGUI gui = GameDriver.open();
		GameDriver.tap(gui, VK_DOWN, VK_ENTER);
		GameDriver.hold(gui, VK_RIGHT);
		GameDriver.paint(gui, 2);
		GameDriver.release(gui, VK_RIGHT);
		// Two frames at 3 per frame take player two from 660 to 666, while player one stays at
		// 160.
		assertEquals(666, gui.playerTwo.x);
		assertEquals(160, gui.playerOne.x);
		GameDriver.tap(gui, VK_SHIFT);
		assertEquals(1, gui.bulletList.size());
		assertEquals(new Point(716, 535), new Point(gui.bulletList.get(0).x, gui.bulletList.get(0).y));
		Thread.sleep(1100);
		GameDriver.tap(gui, VK_NUMPAD0);
		assertEquals(2, gui.bulletList.size());
	}

	@Test
	void twoPlayerGameEndsOnlyWhenBothTanksAreHit() throws Exception {
		GameGUI gui = GameDriver.started();
		GameDriver.onEdt(() -> GameDriver.tap(gui, VK_DOWN, VK_ENTER));
		assertEquals(2, gui.state);
		GameDriver.onEdt(() -> gui.bulletList.add(GameDriver.shotAt(gui.playerOne)));
		GameDriver.await(() -> !gui.playerOne.alive);
		// The pause gives the game loop time to run frames, and the game must go on while player
		// two lives.
		Thread.sleep(200);
		assertEquals(2, gui.state);
		GameDriver.onEdt(() -> gui.bulletList.add(GameDriver.shotAt(gui.playerTwo)));
		GameDriver.await(() -> gui.state == 6);
	}
}
