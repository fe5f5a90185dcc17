/*
 * Activity that only shows the textconstitution layout when created.
 */
package com.evnezo.angryconstitution;

import android.app.Activity;
import android.os.Bundle;

public class TextConstitution extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.textconstitution);
	}
}
