/*
 * A projectile fired by bots that moves like Bullet but hits player tanks instead of bots,
 * removing the tank and marking it not alive.
 */
import java.awt.Graphics;
import java.awt.Rectangle;

public class EnemyBullet extends Bullet {
    public EnemyBullet(String img, int x, int y, GameGUI gameGUI, Direction direction) {
        super(img, x, y, gameGUI, direction);
    }

    public void hitPlayer() {
        for (Tank p : gameGUI.playerList) {
            if (this.getRect().intersects(p.getRect())) {
                gameGUI.playerList.remove(p);
                gameGUI.removeList.add(this);
                p.alive = false;
                break;
            }
        }
    }

    @Override
    public void paintImg(Graphics g) {
        // Drawn 13 pixels square, while getRect uses the inherited 10-by-10 box for hits.
        g.drawImage(img, x, y, 13, 13, null);
        this.shoot();
        this.hitPlayer();
    }

    @Override
    public Rectangle getRect() {
        return new Rectangle(x, y, width, height);
    }
}
