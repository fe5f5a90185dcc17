/*
 * Holds one level's score and a username, which stays empty unless the three-argument constructor
 * sets it.
 */
package com.evnezo.angryconstitution;

public class HighScore {
	int score, level;
	String username = "";
	public HighScore(){}
	public HighScore(int levelValue,int scoreValue){
		level = levelValue;
		score = scoreValue;
	}
	public HighScore(int levelValue, int scoreValue, String usernameValue){
		level = levelValue;
		score = scoreValue;
		username = usernameValue;
	}
}
