/*
 * Tests HighScores against files in a temporary directory, where each line holds "score:name".
 * top(n) lists the n highest as "name: score points". addScore rewrites its own file in descending
 * order, while a second instance's file stays as written.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HighScoresTest {

	@Test
	void eachFileKeepsItsOwnScoresSorted(@TempDir Path dir) throws IOException {
		Path one = dir.resolve("one.txt");
		Path two = dir.resolve("two.txt");
		Files.writeString(one, "50:alice\n10:dan\n70:eve\n");
		Files.writeString(two, "90:bob\n");
		HighScores first = new HighScores(one.toString());
		HighScores second = new HighScores(two.toString());
		assertEquals("[eve: 70 points, alice: 50 points]", first.top(2).toString());
		// 20 falls between 50 and 10, so carol is written third.
		first.addScore(20, "carol");
		assertEquals(List.of("70:eve", "50:alice", "20:carol", "10:dan"), Files.readAllLines(one));
		assertEquals(List.of("90:bob"), Files.readAllLines(two));
		assertEquals("[bob: 90 points]", second.top(5).toString());
	}

	@Test
	void missingFileIsCreatedEmpty(@TempDir Path dir) {
		Path file = dir.resolve("new.txt");
		// A missing file yields an empty list and is created on disk.
		assertEquals(List.of(), new HighScores(file.toString()).top(5));
		assertTrue(Files.exists(file));
	}
}
