/**
 * Holds a player name and point total, parses them from text like "120: name", and sorts higher
 * scores first.
 */
public class Score implements Comparable<Score> {
	private int score;
	private String name;

	public Score(int s, String n) {
		score = s;
		name = n;
	}

	public Score() {
		this(0, "someone");
	}

	public Score(String data) {
		// Splits at the first colon, so a name may contain colons; text without one makes
		// substring throw.
		int i = data.indexOf(":");
		String s = data.substring(0, i).trim();
		name = data.substring(i + 1).trim();
		score = Integer.parseInt(s);
	}

	public int getScore() {
		return score;
	}

	public String getName() {
		return name;
	}

	@Override
	public int compareTo(Score other) {
		return other.score - score;
	}

	@Override
	public String toString() {
		return name + ": " + score + " points";
	}

}
