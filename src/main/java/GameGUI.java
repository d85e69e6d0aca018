/*
 * Runs a tank shooting game in one window through an integer field state that picks the current
 * screen. initialize starts an endless loop on the calling thread that ends a game when no tank is
 * left, spawns gray bots on a timer and requests a repaint each pass. paint draws the screen for
 * the current state into an off-screen image, and the nested KeyMonitor turns key presses into
 * state changes or forwards them to the two player tanks. The loop, paint and the key handlers all
 * read and write state and the shared lists without locking. Painting the title screen empties the
 * lists and builds fresh tanks, and ENTER there puts the chosen tanks into playerList before
 * switching state. A game-over score is saved to one of two HighScores files, picked by
 * playersState.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JFrame;

public class GameGUI extends JFrame {

	// attributes/fields

	Image bufferImage = null;
	final int width = 900;
	final int height = 710;
	/**
	 * Drawn at x 160 and y markerY, beside the highlighted title menu item.
	 */
	Image select = Toolkit.getDefaultToolkit().getImage("images/selectTank.png");
	/**
	 * Holds 260 when menuIndex is 1 and 100 more for each later item, so 560 for item 4; each
	 * value sits 40 pixels above the baseline of its menu text (300 to 600).
	 */
	int markerY = 260;
	// 0 = title screen
	// 1 = 1 player game screen
	// 2 = 2 player game screen
	// 3 = controls screen
	// 4 = leaderboard(1 player)
	// 5 = paused screen
	// 6 = game over screen
	// 7 = game over: high score input screen
	// 8 = game over: name length limited
	// 9 = leaderboard(2 players)
	int state = 0;
	int menuIndex = 1; // 1 = 1 player
						// 2 = 2 players
						// 3 = controls
						// 4 = scoreboard
	int pauseState = 0; // 1 while the game is paused
	int selectedOption; // last selected menu option
	boolean choosing = true; // true until a menu option is selected
	/**
	 * Counts paints of a game screen and drops back to 0 whenever a timed spawn happens.
	 */
	int spawnTimer = 0; // bot spawning timer
	/**
	 * Counts only timer spawns, not the bots placed when a game opens.
	 */
	int enemyCount = 0; // number of spawned enemies

	/**
	 * Set to kills times 10 on the game-over screen and saved from the name entry screen on ENTER.
	 */
	protected int score; // player score

	// lists
	ArrayList<Bullet> bulletList = new ArrayList<>();
	List<Bot> grayBotList = new CopyOnWriteArrayList<>(); // the game loop adds bots while paint goes through them
	ArrayList<Bullet> removeList = new ArrayList<>();
	/**
	 * When this list is empty during play, the game loop switches to the game-over screen.
	 */
	ArrayList<Tank> playerList = new ArrayList<>();
	/**
	 * Its size is the kill count shown during play and the basis of the score at 10 points each.
	 */
	ArrayList<Bullet> killedBotList = new ArrayList<>();
	

	protected boolean attackCoolDownSwitch = true;

	PlayerOne playerOne; // player 1
	PlayerTwo playerTwo; // player 2
	
	String keyTyped = "";
	String previousKeyTyped = "";
	/**
	 * The two leaderboards each have their own text file; playersState decides which one receives
	 * a saved score.
	 */
	HighScores onePlayerHighScores = new HighScores("one_player_high_scores.txt");
	HighScores twoPlayersHighScores = new HighScores("two_player_high_scores.txt");
	
	String name = "";
	/**
	 * Becomes 1 or 2 when a game is chosen on the title screen and goes back to 0 on ESC.
	 */
	int playersState = 0;
	
	// methods

	// basic GUI initializer
	public void initialize() {
		// window/frame settings
		setTitle("Good Tank Game by RT");
		setSize(width, height);
		setLocationRelativeTo(null);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setResizable(false);
		setVisible(true);

		// The listener is added after the frame is shown; key events then arrive on the Swing
		// event thread while this loop keeps running.
		addKeyListener(new KeyMonitor());

		// game loop
		int previousCount = 1;

		// This loop never exits; the process ends through EXIT_ON_CLOSE when the window is closed.
		while (true) {
			if((state == 1 || state == 2) && playerList.size() == 0) {
				state = 6;
			}
			
			if(state == 4) {
				if(!previousKeyTyped.equals(keyTyped)) {
					previousKeyTyped = keyTyped;
					
				}
			}

			// spawner for enemies
			// 1 player state
			if (state == 1) {
				// Opening spawn: it needs both no live bots and no kills, so once killedBotList
				// has an entry the check fails until the title screen or ESC clears that list.
				if (grayBotList.size() == 0 && killedBotList.size() == 0) {
					// spawnX is in 0..849 and spawnY is in 25..109, near the top of the field.
					int spawnX = (int) (Math.random() * 850);
					int spawnY = 25 + (int) (Math.random() * 85);
					grayBotList.add(
							new Bot("images/bot/grayU.png", spawnX, spawnY, this, "images/bot/grayU.png", "images/bot/grayD.png",
									"images/bot/grayL.png", "images/bot/grayR.png"));
				}

				// Integer division gives 1 for 150 to 299, and the counter is reset when it fires,
				// so a bot appears once spawnTimer reaches 150; for example 149 / 150 is 0 (no
				// spawn), 150 / 150 is 1 (spawn).
				if (spawnTimer / 150 == 1) {
					int spawnX = (int) (Math.random() * 850);
					int spawnY = 25 + (int) (Math.random() * 85);
					grayBotList.add(
							new Bot("images/bot/grayU.png", spawnX, spawnY, this, "images/bot/grayU.png", "images/bot/grayD.png",
									"images/bot/grayL.png", "images/bot/grayR.png"));

					enemyCount++;
					spawnTimer = 0;
				}

			}

			// 2 player state
			else if (state == 2) {
				// Two-player games open with two bots instead of one.
				if (grayBotList.size() == 0 && killedBotList.size() == 0) {
					int spawnX = (int) (Math.random() * 850);
					int spawnY = 25 + (int) (Math.random() * 85);
					grayBotList.add(
							new Bot("images/bot/grayU.png", spawnX, spawnY, this, "images/bot/grayU.png", "images/bot/grayD.png",
									"images/bot/grayL.png", "images/bot/grayR.png"));

					spawnX = (int) (Math.random() * 850);
					spawnY = 25 + (int) (Math.random() * 85);
					grayBotList.add(
							new Bot("images/bot/grayU.png", spawnX, spawnY, this, "images/bot/grayU.png", "images/bot/grayD.png",
									"images/bot/grayL.png", "images/bot/grayR.png"));
				}

				// A threshold of 90 paints makes timed spawns come faster than the 150 used for
				// one player.
				if (spawnTimer / 90 == 1) {
					int spawnX = (int) (Math.random() * 850);
					int spawnY = 25 + (int) (Math.random() * 85);
					grayBotList.add(
							new Bot("images/bot/grayU.png", spawnX, spawnY, this, "images/bot/grayU.png", "images/bot/grayD.png",
									"images/bot/grayL.png", "images/bot/grayR.png"));

					enemyCount++;
					spawnTimer = 0;
				}

			}

			// repaint only asks for a paint. spawnTimer counts actual paints, so spawn timing
			// follows paints rather than loop passes.
			repaint(); // continually calls paint() method & updates
			try {
				// The 25 ms pause limits the loop to about 40 passes a second at most.
				Thread.sleep(25);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	public void paint(Graphics g) {
		// The off-screen image is made on the first paint and reused afterwards.
		if (bufferImage == null) {
			bufferImage = createImage(width, height);
		}
		// Everything is drawn here first and copied to the window in a single drawImage at the
		// end, so no half-drawn frame is shown.
		Graphics gImage = bufferImage.getGraphics();

		// title header
		gImage.setColor(Color.lightGray);
		// The header is drawn on every paint, but every screen other than the title calls
		// resetScreen and paints over it.
		gImage.fillRect(0, 0, width, height);
		gImage.setFont(new Font("heavy", Font.BOLD, 50));
		gImage.setColor(Color.yellow);
		gImage.drawString("Good Tank Game", 225, 100);
		gImage.setFont(new Font("heavy", Font.BOLD, 35));
		gImage.drawString("by Robin T", 375, 150);
		gImage.setFont(new Font("heavy", Font.BOLD, 20));
		gImage.drawString("inspired by \"Tank 1990\"", 345, 190);

		gImage.setFont(new Font("heavy", Font.BOLD, 40));
		// draw in title screen stuff
		if (state == 0) {

			gImage.drawString("One Player", 225, 300);
			gImage.drawString("Two Players", 225, 400);
			gImage.drawString("Controls", 225, 500);
			gImage.drawString("Leaderboard", 225, 600);

			gImage.drawImage(select, 160, markerY, null);
			// reset players,bots, & bullets, name on leaderboard
			while (playerList.size() > 0) {
				playerList.remove(0);
			}

			while (grayBotList.size() > 0) {
				grayBotList.remove(0);
			}

			while (bulletList.size() > 0) {
				bulletList.remove(0);
			}
			while (killedBotList.size() > 0) {
				killedBotList.remove(0);
			}
			name = ""; // name reset

			playerOne = new PlayerOne("images/player1/p1TankU.png", 160, 510, this, "images/player1/p1TankU.png",
					"images/player1/p1TankD.png", "images/player1/p1TankL.png", "images/player1/p1TankR.png");
			playerTwo = new PlayerTwo("images/player2/p2TankU.png", 660, 510, this, "images/player2/p2TankU.png",
					"images/player2/p2TankD.png", "images/player2/p2TankL.png", "images/player2/p2TankR.png");

		}

		// game screen(s)
		else if (state == 1 || state == 2) {
			resetScreen(gImage);

			gImage.setFont(new Font("heavy", Font.BOLD, 35));
			gImage.setColor(Color.yellow);
			// Kills are the size of killedBotList, the same count the score is worked out from.
			gImage.drawString("Kills: " + killedBotList.size(), 0, 50);
			gImage.setFont(new Font("heavy", Font.ITALIC, 20));
			gImage.drawString("Gray = 10 points", 0, 75);
			

			gImage.setFont(new Font("heavy", Font.BOLD, 35));

			// executes game image paining for each player/bot/bullet image
			for (Tank p : playerList) {
				p.paintImg(gImage);
			}
			for (Bullet b : bulletList) {
				b.paintImg(gImage);
				// Each bullet is drawn before its border check is run.
				b.moveOutsideBorder();
			}

			// bullets marked for removal are taken out of the bullet list
			bulletList.removeAll(removeList);

			for (Bot b : grayBotList) {

				b.paintImg(gImage);
			}
			// The timer only advances while a game screen is painted, so it stops on the pause
			// screen and on every menu.
			spawnTimer++;

		}

		else if (state == 3) {
			resetScreen(gImage);
			gImage.drawString("Controls", 300, 100);
			gImage.setFont(new Font("heavy", Font.BOLD, 35));
			gImage.drawString("Player 1", 100, 175);
			gImage.drawString("Player 2", 450, 175);
			gImage.setFont(new Font("heavy", Font.PLAIN, 35));
			gImage.drawString("W = up", 100, 250);
			gImage.drawString("S = down", 100, 350);
			gImage.drawString("A = left", 100, 450);
			gImage.drawString("D = right", 100, 550);
			gImage.drawString("Space = shoot", 100, 650);

			gImage.drawString("Up Arrow = up", 450, 250);
			gImage.drawString("Down Arrow = down", 450, 350);
			gImage.drawString("Left Arrow = left", 450, 450);
			gImage.drawString("Right Arrow = right", 450, 550);
			gImage.drawString("NumPad 0/ Shift = shoot", 450, 650);
			gImage.setFont(new Font("heavy", Font.BOLD, 40));
		} else if (state == 4) {
			resetScreen(gImage);
			gImage.drawString("Leaderboard", 230, 70);
			
			gImage.drawString("One Player", 230, 130);
			// Shows that the right key opens the two-player board.
			gImage.drawString("1     >", 400, 680);
			int lineY = 250;
			int i = 1;
			// top(5) gives at most five rows, drawn at y 250, 350, 450, 550 and 650.
			for(Score s: onePlayerHighScores.top(5)) {
				gImage.drawString(i + ". "+s.toString(), 120, lineY);
				lineY+=100;
				i++;
			}
			
			
			
		} else if (state == 5) {
			resetScreen(gImage);
			gImage.drawString("Game paused", 230, 200);

		}

		else if (state == 6) {
			resetScreen(gImage);
			// Worked out again on every paint of this screen: for example 7 kills give 70 points,
			// and that value is what ENTER saves later.
			score = killedBotList.size() * 10;

			gImage.drawString("Game Lost", 300, 200);

			gImage.drawString("Your score was: " + killedBotList.size() * 10 + " points", 225, 300);

			gImage.drawString("Press ESC to return to the main screen", 60, 500);

			gImage.drawString("Press G to leave name on the leaderboard", 10, 600);

		}

		else if (state == 7 || state == 8) {

			resetScreen(gImage);
			

			gImage.drawString("Please input your name: ", 230, 100);
			
			gImage.drawString(name, 150, 250);
			// The 26-character limit is applied at paint time, not when keys arrive: a name that
			// has reached 27 characters is cut to its first 26.
			if(name.length() >= 26) {
				gImage.setFont(new Font("heavy", Font.PLAIN, 20));
				gImage.drawString("reached max name input length", 240, 280);
				state = 8;
				name = name.substring(0,26);
				state = 7;
			}
			else if(name.length() <= 0) {
				name = "";
			}

		}
		
		else if (state == 9) {
			resetScreen(gImage);
			gImage.drawString("Leaderboard", 230, 70);
			
			gImage.drawString("Two Players", 230, 130);
			gImage.drawString("<     2", 300, 680);
			int lineY = 250;
			int i = 1;
			// Same layout as the one-player board, reading from the two-player file.
			for(Score s: twoPlayersHighScores.top(5)) {
				gImage.drawString(i + ". "+s.toString(), 120, lineY);
				lineY+=100;
				i++;
			}
			
			
			
		
			
		}

		g.drawImage(bufferImage, 0, 0, null);
	}

	// resets screen
	public void resetScreen(Graphics g) {
		// The colour is left at yellow so text drawn after this call comes out yellow.
		g.setColor(Color.lightGray);
		g.fillRect(0, 0, width, height);
		g.setColor(Color.yellow);
	}

	// nested class KeyMonitor
	class KeyMonitor extends KeyAdapter {

		@Override
		public void keyPressed(KeyEvent e) {
			int key = e.getKeyCode();

			// key movement implementation

			// (title screen key controls)
			if (state == 0) {
				// moving up through the title screen menu
				switch (key) {
				// Moving up from item 1 keeps the marker on item 1 instead of wrapping to the
				// bottom.
				case KeyEvent.VK_W:
				case KeyEvent.VK_UP:
					if (menuIndex <= 1) {
						menuIndex = 1;
						markerY = 260;
					} else {
						menuIndex--;
						markerY -= 100;
					}
				break;
				

				case KeyEvent.VK_S:

				case KeyEvent.VK_DOWN:
					// Moving down stops at item 4, with the marker at 560.
					if (menuIndex >= 4) {
						menuIndex = 4;
						markerY = 560;
					} else {
						menuIndex++;
						markerY += 100;
					}
				break;
				}
			}
			// scoreboard
			if(state == 4) {
				// Because the state 9 branch is an else of this one, a single key press switches
				// boards at most once.
				switch (key) {
				case KeyEvent.VK_D:
				case KeyEvent.VK_RIGHT: {
					state = 9;
					
				}
				break;
				}
			}
			//scoreboard
			else if(state==9) {
				
				switch(key) {
				case KeyEvent.VK_A:
				case KeyEvent.VK_LEFT:{
					state = 4;
				}
				break;
				}
			}
			
			// game over screen
			if(state == 6) {
				// return ends handling here; without it the state 7 branch below would also add
				// "g" as the first character of the name.
				switch(key) {
				case KeyEvent.VK_G:{
					state = 7;
					name = "";
				}
				return;
				}
			}
			
			// Name entry takes every key, so none reach the tanks, the pause key or ESC while the
			// name is being typed.
			if(state == 7) {
				switch(key) {
				case KeyEvent.VK_ENTER:{
					
					// A score is saved only when playersState is 1 or 2; either way ENTER goes
					// back to the title screen.
					if(playersState == 1) {
						onePlayerHighScores.addScore(score,name);
					}else if(playersState == 2) {
						twoPlayersHighScores.addScore(score,name);
					}
					state = 0;
				}
				break;
			
				case KeyEvent.VK_BACK_SPACE:
					// On an empty name, backspace leaves it empty.
					if(name.length() > 0) {
					name = name.substring(0,name.length()-1);
					}

					else {
						name = "";
					}
					
			break;
			// Letters are matched by key code, so they are always added in lower case, with or
			// without Shift.
			case KeyEvent.VK_A:
				name = name +"a";
				break;
			case KeyEvent.VK_B:
				name = name + "b";
				break;
			case KeyEvent.VK_C:
				name = name + "c";
				break;
			case KeyEvent.VK_D:
				name = name + "d";
				break;
			case KeyEvent.VK_E:
				name = name + "e";
				break;
			case KeyEvent.VK_F:
				name = name + "f";
				break;

			case KeyEvent.VK_G:
				name = name + "g";
				break;
			case KeyEvent.VK_H:
				name = name + "h";
				break;
			case KeyEvent.VK_I:
				name = name + "i";
				break;
			case KeyEvent.VK_J:
				name = name + "j";
				break;
			case KeyEvent.VK_K:
				name = name + "k";
				break;
			case KeyEvent.VK_L:
				name = name + "l";
				break;
			case KeyEvent.VK_M:
				name = name + "m";
				break;

			case KeyEvent.VK_N:
				name = name + "n";
				break;
			case KeyEvent.VK_O:
				name = name + "o";
				break;
			case KeyEvent.VK_P:
				name = name + "p";
				break;
			case KeyEvent.VK_Q:
				name = name + "q";
				break;
			case KeyEvent.VK_R:
				name = name + "r";
				break;
			case KeyEvent.VK_S:
				name = name + "s";
				break;

			case KeyEvent.VK_T:
				name = name + "t";
				break;
			case KeyEvent.VK_U:
				name = name + "u";
				break;
			case KeyEvent.VK_V:
				name = name + "v";
				break;
			case KeyEvent.VK_W:
				name = name + "w";
				break;
			case KeyEvent.VK_X:
				name = name + "x";
				break;
			case KeyEvent.VK_Y:
				name = name + "y";
				break;
			case KeyEvent.VK_Z:
				name = name + "z";
				break;

			case KeyEvent.VK_0:
				name = name + "0";
				break;
				
			case KeyEvent.VK_1:
				name = name + "1";
				break;
				
			case KeyEvent.VK_2:
				name = name + "2";
				break;
				
			case KeyEvent.VK_3:
				name = name + "3";
				break;
				
			case KeyEvent.VK_4:
				name = name + "4";
				break;
				
			case KeyEvent.VK_5:
				name = name + "5";
				break;

			case KeyEvent.VK_6:
				name = name + "6";
				break;
			case KeyEvent.VK_7:
				name = name + "7";
				break;
			case KeyEvent.VK_8:
				name = name + "8";
				break;
			case KeyEvent.VK_9:
				name = name + "9";
				break;
				
			case KeyEvent.VK_SPACE:
				name = name + " ";
				break;
				
			
			case KeyEvent.VK_BRACELEFT:
				name = name + "{";
				break;
			case KeyEvent.VK_BRACERIGHT:
				name = name + "}";
				break;

			case KeyEvent.VK_AT:
				name = name + "@";
				break;

			case KeyEvent.VK_OPEN_BRACKET:
				name = name + "[";
				break;
			case KeyEvent.VK_BACK_SLASH:
				name = name + "\\";
				break;
			case KeyEvent.VK_CLOSE_BRACKET:
				name = name + "]";
				break;

			case KeyEvent.VK_EQUALS:
				name = name + "=";
				break;
			case KeyEvent.VK_UNDERSCORE:
				name = name + "_";
				break;
			case KeyEvent.VK_MINUS:
				name = name + "-";
				break;

			case KeyEvent.VK_COMMA:
				name = name + ",";
				break;
			case KeyEvent.VK_PERIOD:
				name = name + ".";
				break;
			case KeyEvent.VK_SLASH:
				name = name + "/";
				break;
			case KeyEvent.VK_SEMICOLON:
				name = name + ";";
				break;

			case KeyEvent.VK_DOLLAR:
				name = name + "$";
				break;
			case KeyEvent.VK_NUMBER_SIGN:
				name = name + "#";
				break;

			case KeyEvent.VK_LEFT_PARENTHESIS:
				name = name + "(";
				break;
			case KeyEvent.VK_RIGHT_PARENTHESIS:
				name = name + ")";
				break;
				
			
			case KeyEvent.VK_EXCLAMATION_MARK:
				name = name + "!";
				break;
			case KeyEvent.VK_PLUS:
				name = name + "+";
				break;
		
			}
		}
			// all states except 7
			else {
			
			// select option(except for pause menu)
			switch (key) {
			// On the title screen, ENTER opens whatever menuIndex points at. playersState changes
			// only for options 1 and 2, so the controls and leaderboard screens keep the last
			// player count.
			case KeyEvent.VK_ENTER:
				// ENTER acts only on the title screen; on other screens it just leaves this
				// switch.
				if (state != 0)
					break;
				choosing = false;
				selectedOption = menuIndex;
				if (menuIndex == 1 || menuIndex == 2)
					playersState = menuIndex;
				

				// The title screen paint has normally emptied playerList already; player two is
				// added only for the two-player option.
				if (playerList.size() == 0) {
					playerList.add(playerOne);

					// to not have a second player when only 1 player
					if (menuIndex == 2) {
						playerList.add(playerTwo);
						playerTwo.alive = true;
					}
				}
				// sets up GUI players

				playerOne.alive = true;
				// Set last, so the game loop never sees a game state with no tank listed yet.
				state = menuIndex;

				break;
			}

			// pause menu options
			switch (key) {
			case KeyEvent.VK_P:

				// Pausing is only possible from a game screen and the first time P is pressed.
				if (pauseState == 0 && (state == 1 || state == 2)) {
					pauseState = 1;
					state = 5;
				} else if ((pauseState == 1) && !(state == 0 || state == 3 || state == 6)) {
					pauseState = 0;
					if (menuIndex == 1) {
						state = 1;
					} else if (menuIndex == 2) {
						state = 2;
					}
				}
				break;
			// Every key other than P and ESC, ENTER and menu keys included, is passed to both
			// tanks whenever name entry is not active.
			default:
				playerOne.keyPressed(e);
				playerTwo.keyPressed(e);
				break;

			case KeyEvent.VK_ESCAPE:
				// playerList is not cleared here; the title screen paint that follows empties it
				// and rebuilds the tanks.
				if (state != 0) {

					while (grayBotList.size() > 0) {
						grayBotList.remove(0);
					}

					while (bulletList.size() > 0) {
						bulletList.remove(0);
					}
					while (killedBotList.size() > 0) {
						killedBotList.remove(0);
					}
					name = "";
					state = 0;
					playersState = 0;
					pauseState = 0;
				}
				break;
			}
		}
	}
		@Override
		public void keyReleased(KeyEvent e) {
			// Releases are passed to both tanks on every screen, including name entry.
			playerOne.keyReleased(e);
			playerTwo.keyReleased(e);
			
		}
	}

	// runs the GUI
	public static void main(String[] args) {
		// initialize only returns when its loop ends, so main stays inside it for the whole run.
		GameGUI gui = new GameGUI();
		gui.initialize();
	}

}
