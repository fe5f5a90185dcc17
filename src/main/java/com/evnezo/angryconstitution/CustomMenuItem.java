/*
 * Holds one menu entry: level number, high score text, display name and quote; the empty
 * constructor leaves them null or 0.
 */
package com.evnezo.angryconstitution;

public class CustomMenuItem {
	String highScore,levelGoodLookingName,quote;
	int levelNumber;
	
	public CustomMenuItem(){}
	public CustomMenuItem(int levelNumberValue,String highScoreValue,String goodLookingNameValue,String quoteValue){
		highScore = highScoreValue;
		levelNumber = levelNumberValue;
		levelGoodLookingName = goodLookingNameValue;
		quote = quoteValue;
	}
}
