// Stand-in for the engine's TMXObjectGroup: only what the game calls.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXObjectGroup {
	private final ArrayList<TMXProperty> mProperties;
	final ArrayList<TMXObject> mObjects = new ArrayList<TMXObject>();

	TMXObjectGroup(final ArrayList<TMXProperty> pProperties) {
		mProperties = pProperties;
	}

	public ArrayList<TMXProperty> getTMXObjectGroupProperties() {
		return mProperties;
	}

	public ArrayList<TMXObject> getTMXObjects() {
		return mObjects;
	}
}
