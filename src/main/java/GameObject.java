import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * Anything drawn on the game screen: an image at x, y that paints and moves itself each frame.
 */
abstract public class GameObject {
	protected Image img;
	protected int x;
	protected int y;
	protected GameGUI gameGUI;

	public GameObject(String img, int x, int y, GameGUI gameGUI) {
		this.img = Toolkit.getDefaultToolkit().getImage(img);
		this.x = x;
		this.y = y;
		this.gameGUI = gameGUI;
	}

	abstract public void paintImg(Graphics g);

	abstract public Rectangle getRect();
}
