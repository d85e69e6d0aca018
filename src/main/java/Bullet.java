/*
 * A projectile that, on each paint, draws itself, moves speed pixels in its fixed direction and
 * tests for contact with bots in grayBotList. Removal is deferred: hits and border exits add the
 * bullet to removeList rather than deleting it directly.
 */
import java.awt.Graphics;
import java.awt.Rectangle;

public class Bullet extends GameObject {
    int width = 10, height = 10, speed = 7;
    Direction direction;
    int botNum = 0;

    public Bullet(String img, int x, int y, GameGUI gameGUI, Direction direction) {
        super(img, x, y, gameGUI);
        this.direction = direction;
    }

    public void upward() {
        y -= speed;
    }

    public void downward() {
        y += speed;
    }

    public void leftward() {
        x -= speed;
    }

    public void rightward() {
        x += speed;
    }

    public void shoot() {
        switch (direction) {
            case UP:
                this.upward();
                break;
            case DOWN:
                this.downward();
                break;
            case LEFT:
                this.leftward();
                break;
            case RIGHT:
                this.rightward();
                break;
        }
    }

    public void hitBot() {
        // The bot is removed from grayBotList immediately, while this bullet only joins removeList
        // and killedBotList.
        for (Bot b : gameGUI.grayBotList) {
            if (this.getRect().intersects(b.getRect())) {
                // Breaking right after the removal means a bullet takes at most one bot.
                gameGUI.grayBotList.remove(b);
                gameGUI.removeList.add(this);
                gameGUI.killedBotList.add(this);
                botNum++;
                break;
            }
        }
    }

    public int getBotNum() {
        return botNum;
    }

    /**
     * A bullet beyond a corner passes both tests and is added to removeList twice; e.g. x=395 on a
     * 400-wide panel gives 395+10 > 400.
     */
    public void moveOutsideBorder() {
        if (x < 0 || (x + width) > gameGUI.getWidth())
            gameGUI.removeList.add(this);
        if (y < 0 || (y + height) > gameGUI.getHeight())
            gameGUI.removeList.add(this);
    }

    @Override
    public void paintImg(Graphics g) {
        g.drawImage(img, x - 2, y, width, height, null);
        // Moving before hitBot means collisions are tested at the new position.
        this.shoot();
        this.hitBot();
    }

    @Override
    public Rectangle getRect() {
        return new Rectangle(x, y, width, height);
    }
}
