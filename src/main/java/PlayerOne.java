import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

/**
 * Player 1's tank: W/S/A/D move it while held, Space fires.
 */
public class PlayerOne extends Tank {
	// The heading of the movement key held last; null while the tank stands still.
	private Direction moving = null;
	// Movement keys in the order of Direction: up, down, left, right.
	protected int[] moveKeys = { KeyEvent.VK_W, KeyEvent.VK_S, KeyEvent.VK_A, KeyEvent.VK_D };

	public PlayerOne(String img, int x, int y, GameGUI gameGUI, String upImg, String downImg, String leftImg,
			String rightImg) {
		super(img, x, y, gameGUI, upImg, downImg, leftImg, rightImg);
	}

	public Direction keyDirection(int key) {
		for (Direction d : Direction.values()) {
			if (moveKeys[d.ordinal()] == key) {
				return d;
			}
		}
		return null;
	}

	public boolean isAttackKey(int key) {
		return key == KeyEvent.VK_SPACE;
	}

	public void keyPressed(KeyEvent e) {
		Direction d = keyDirection(e.getKeyCode());
		if (d != null) {
			moving = d;
		} else if (isAttackKey(e.getKeyCode())) {
			attack();
		}
	}

	public void keyReleased(KeyEvent e) {
		if (keyDirection(e.getKeyCode()) == moving) {
			moving = null;
		}
	}

	@Override
	public void paintImg(Graphics g) {
		// As for bots, drawing comes before this frame's step.
		g.drawImage(img, x, y, null);
		if (moving == Direction.UP) {
			upward();
		} else if (moving == Direction.DOWN) {
			downward();
		} else if (moving == Direction.LEFT) {
			leftward();
		} else if (moving == Direction.RIGHT) {
			rightward();
		}
	}

	@Override
	public Rectangle getRect() {
		return new Rectangle(x, y, width, height);
	}
}
