/*
 * Heads-up display tied to the given camera that shows a score text. The text starts as "0"; the
 * score field is kept separately from it.
 */
package com.evnezo.angryconstitution;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ScoreBoard extends HUD {
	public int score;
	public final Text scoreText;

	public ScoreBoard (float pX, float pY, Font pFont, Camera pCamera, VertexBufferObjectManager vbom)	{
		scoreText = new Text(pX, pY, pFont, "0", vbom);

		this.setCamera(pCamera);
		this.attachChild(scoreText);
	}


}
