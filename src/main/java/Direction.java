/**
 * The four headings of tanks and bullets.
 */
public enum Direction {
	UP, DOWN, LEFT, RIGHT
}
