/*
 * Keeps a list of Score entries loaded from a text file, one per line, and rewrites the whole file
 * as score:name lines each time a score is added. The constructor reads the file, creating an
 * empty one if it is missing, and then sorts; top and toString sort again before reading, so both
 * follow Score's ordering.
 */
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;

public class HighScores {

	
	private String fileName;
	public ArrayList<Score> scores;
	/**
	 * Being static, this list is shared by every instance, and each constructor replaces it with
	 * an empty one.
	 */
	public static ArrayList<Score> scores2;
	private int fileNum = 0;
	
	public HighScores(String fileName) {
		this.fileName = fileName;
		scores = new ArrayList<>();
		scores2 = new ArrayList<>();
		readFile();
		Collections.sort(scores);
		Collections.sort(scores2);
	}



	
	public void readFile() {
		File highScoreFile = new File(fileName);
		
		if(highScoreFile.exists()) {
			try {
				Scanner myReader = new Scanner(highScoreFile);
				while(myReader.hasNextLine()) {
					String data = myReader.nextLine();
					scores.add(new Score(data));
				}
				myReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				highScoreFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void writeFile() {
		Collections.sort(scores);
		try (Writer wr = new FileWriter(fileName)) {
			for(Score s: scores) {
				wr.write(s.getScore() + ":" + s.getName() + "\n");
				
			}
			wr.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void addScore(int score, String name) {
		scores.add(new Score(score,name));
		// The file is rewritten right away, so it matches the list after every saved game.
		writeFile();
	}
	
	/**
	 * Returns the first n entries in sorted order, or all of them when there are fewer; for
	 * example 3 saved scores with n = 5 give 3.
	 */
	public ArrayList<Score> top(int n){
		
		Collections.sort(scores);
		ArrayList<Score> scoreList = new ArrayList<>();
		int i = 0;
		for(Score s: scores) {
			if(i < n) {
				scoreList.add(s);
				
			}
			i++;
		}
		return scoreList;
	}
	@Override
	public String toString() {
		Collections.sort(scores);
		String str = "";
		
		for(Score s: scores) {
			str += s.getScore() + " by " + s.getName() + "\n";
		}
		
		return str;
	}
	
	
	
}
