import java.awt.event.KeyEvent;

/**
 * Player 2's tank: the arrow keys move it while held, NumPad 0 or Shift fires.
 */
public class PlayerTwo extends PlayerOne {

	public PlayerTwo(String img, int x, int y, GameGUI gameGUI, String upImg, String downImg, String leftImg,
			String rightImg) {
		super(img, x, y, gameGUI, upImg, downImg, leftImg, rightImg);
		moveKeys = new int[] { KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT };
	}

	@Override
	public boolean isAttackKey(int key) {
		return key == KeyEvent.VK_NUMPAD0 || key == KeyEvent.VK_SHIFT;
	}
}
