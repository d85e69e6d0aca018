/*
 * An enemy tank that runs its own behaviour from its paint call: each frame it draws itself, then
 * go() may fire a bullet, updates its heading from the moveTime counter and moves one step that
 * way. The heading is redrawn at random at intervals, and shots are random, independent rolls.
 */
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

public class Bot extends Tank {
    /**
     * Counts frames since the last heading change; 0 means no heading has been chosen yet.
     */
    private int moveTime = 0;

    public Bot(String img, int x, int y, GameGUI gameGUI, String upImg, String downImg, String leftImg, String rightImg) {
        super(img, x, y, gameGUI, upImg, downImg, leftImg, rightImg);
    }

    public Direction getRandomDirection() {
        // Math.random() is in [0,1), so the product truncates to 0..3 and rand is 1..4, each
        // equally likely; e.g. 0.6 gives 2.4, then 2, then 3, which is LEFT.
        int rand = 1 + (int) (Math.random() * 4);
        switch (rand) {
            case 1:
                return Direction.UP;
            case 2:
                return Direction.DOWN;
            case 3:
                return Direction.LEFT;
            case 4:
                return Direction.RIGHT;
        }
        return null;
    }

    public void go() {
        // Runs before the heading update, so a bullet fired on a turning frame flies the old way.
        attack();
        // pick a new random direction on the first step and then every 50 steps
        if (moveTime >= 51) {
            direction = getRandomDirection();
            moveTime = 1;
        } else {
            if (moveTime == 0) {
                direction = getRandomDirection();
            }
            moveTime++;
        }
        switch (direction) {
            case UP:
                upward();
                break;
            case DOWN:
                downward();
                break;
            case LEFT:
                leftward();
                break;
            case RIGHT:
                rightward();
                break;
        }
    }

    @Override
    public void attack() {
        Point p = this.getHeadPoint();
        // fire with a chance of 4 in 350 per frame
        int rand = 1 + (int) (Math.random() * 350);
        if (rand <= 4)
            gameGUI.bulletList.add(new EnemyBullet("images/bulletYellow.png", p.x, p.y, this.gameGUI, direction));
    }

    @Override
    public void paintImg(Graphics g) {
        g.drawImage(img, x, y, null);
        // Moves after drawing, so the bot is shown at its pre-move position each frame.
        this.go();
    }

    @Override
    public Rectangle getRect() {
        return new Rectangle(x, y, width, height);
    }
}
