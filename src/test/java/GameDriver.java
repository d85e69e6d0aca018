import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

/**
 * Drives a GameGUI the way the program does: its paint and KeyEvents through its own KeyMonitor.
 */
class GameDriver {

	/** A displayable window on the title screen, painted once so that the tanks exist; no game loop. */
	static GameGUI open() {
		GameGUI gui = new GameGUI();
		gui.setSize(gui.width, gui.height);
		gui.addNotify();
		paint(gui);
		return gui;
	}

	/** The window that GameGUI.main opens, with its game loop running. */
	static GameGUI started() throws Exception {
		List<Frame> before = Arrays.asList(Frame.getFrames());
		Thread main = new Thread(() -> GameGUI.main(new String[0]));
		main.setDaemon(true);
		main.start();
		GameGUI[] found = new GameGUI[1];
		await(() -> {
			for (Frame f : Frame.getFrames()) {
				if (f instanceof GameGUI && f.isShowing() && !before.contains(f)) {
					found[0] = (GameGUI) f;
				}
			}
			return found[0] != null && found[0].getKeyListeners().length > 0 && found[0].playerOne != null;
		});
		return found[0];
	}

	static void paint(GameGUI gui) {
		gui.paint(new BufferedImage(gui.width, gui.height, BufferedImage.TYPE_INT_RGB).getGraphics());
	}

	static void paint(GameGUI gui, int frames) {
		for (int i = 0; i < frames; i++) {
			paint(gui);
		}
	}

	static KeyEvent key(GameGUI gui, int id, int code) {
		return new KeyEvent(gui, id, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED);
	}

	static void hold(GameGUI gui, int code) {
		gui.new KeyMonitor().keyPressed(key(gui, KeyEvent.KEY_PRESSED, code));
	}

	static void release(GameGUI gui, int code) {
		gui.new KeyMonitor().keyReleased(key(gui, KeyEvent.KEY_RELEASED, code));
	}

	/** Presses and releases each key in turn. */
	static void tap(GameGUI gui, int... codes) {
		for (int code : codes) {
			hold(gui, code);
			release(gui, code);
		}
	}

	/** Runs on the event thread, where the game loop's paints run. */
	static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}

	static Bot bot(GameGUI gui, int x, int y) {
		return new Bot("images/bot/grayU.png", x, y, gui, "images/bot/grayU.png", "images/bot/grayD.png",
				"images/bot/grayL.png", "images/bot/grayR.png");
	}

	/** Counts n kills, as red bullets that hit a bot do. */
	static void kills(GameGUI gui, int n) {
		for (int i = 0; i < n; i++) {
			gui.killedBotList.add(new Bullet("images/bulletRed.png", 0, 0, gui, Direction.UP));
		}
	}

	/** A yellow bullet whose next step lands inside the tank. */
	static EnemyBullet shotAt(Tank tank) {
		return new EnemyBullet("images/bulletYellow.png", tank.x + 20, tank.y + 20, tank.gameGUI, Direction.UP);
	}
}
