/*
 * Base class for a movable tank drawn with Toolkit images. Each direction method turns the tank,
 * swaps its picture and steps speed pixels, unless moveOutsideBorder says the new box would leave
 * the GameGUI area. attack fires a Bullet from getHeadPoint into the GUI's bullet list, then an
 * AttackCD thread blocks further shots for the cool-down time. Subclasses supply getRect and
 * paintImg.
 */
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

abstract public class Tank extends GameObject {
	protected final int width = 50;
	protected final int height = 50;
	private int speed = 3;

	protected Direction direction = Direction.UP;

	private String upImg;
	private String downImg;
	private String leftImg;
	private String rightImg;

	/**
	 * True means ready to fire; attack clears it and AttackCD sets it again after
	 * attackCoolDownTime ms.
	 */
	private volatile boolean attackReady = true;
	private int attackCoolDownTime = 1000;

	public boolean alive = true;

	public Tank(String img, int x, int y, GameGUI gameGUI, String upImg, String downImg, String leftImg,
			String rightImg) {
		super(img, x, y, gameGUI);
		this.upImg = upImg;
		this.downImg = downImg;
		this.leftImg = leftImg;
		this.rightImg = rightImg;
	}

	public void setImg(String img) {
		this.img = Toolkit.getDefaultToolkit().getImage(img);
	}

	public void upward() {
		direction = Direction.UP;
		setImg(upImg);
		// Direction and image change even when the step is blocked at the border.
		if (!moveOutsideBorder(x, y - speed)) {
			y -= speed;
		}
	}

	public void downward() {
		direction = Direction.DOWN;
		setImg(downImg);
		if (!moveOutsideBorder(x, y + speed)) {
			y += speed;
		}
	}

	public void leftward() {
		direction = Direction.LEFT;
		setImg(leftImg);
		if (!moveOutsideBorder(x - speed, y)) {
			x -= speed;
		}
	}

	public void rightward() {
		direction = Direction.RIGHT;
		setImg(rightImg);
		if (!moveOutsideBorder(x + speed, y)) {
			x += speed;
		}
	}

	public void attack() {
		// attackReady is cleared before the thread starts, so shots within the 1000 ms cool-down
		// are ignored.
		if (attackReady && alive) {
			attackReady = false;
			Point p = getHeadPoint();
			gameGUI.bulletList.add(new Bullet("images/bulletRed.png", p.x, p.y, gameGUI, direction));
			(new AttackCD()).start();
		}
	}

	// Allows attacks again after attackCoolDownTime milliseconds.
	class AttackCD extends Thread {
		public void run() {
			try {
				Thread.sleep(attackCoolDownTime);
			} catch (Exception e) {
				e.printStackTrace();
			}
			attackReady = true;
			this.stop();
		}
	}

	public Point getHeadPoint() {
		// Midpoint of the side the tank faces; facing UP at (100, 40) gives (125, 40).
		switch (direction) {
		case UP:
			return new Point(x + width / 2, y);
		case DOWN:
			return new Point(x + width / 2, y + height);
		case LEFT:
			return new Point(x, y + height / 2);
		case RIGHT:
			return new Point(x + width, y + height / 2);
		default:
			return null;
		}
	}

	/**
	 * Takes a proposed top-left corner and checks the whole 50-by-50 box against the GUI size.
	 */
	public boolean moveOutsideBorder(int x, int y) {
		if (x < 0) {
			return true;
		} else if (x + width > gameGUI.getWidth()) {
			return true;
		} else if (y < 0) {
			return true;
		} else if (y + height > gameGUI.getHeight()) {
			return true;
		} else {
			return false;
		}
	}

	abstract public Rectangle getRect();

	abstract public void paintImg(Graphics g);
}
