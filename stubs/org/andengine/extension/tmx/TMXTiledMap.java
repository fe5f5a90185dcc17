// Stand-in for the engine's TMXTiledMap: only what the game calls.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXTiledMap {
	final ArrayList<TMXLayer> mLayers = new ArrayList<TMXLayer>();
	final ArrayList<TMXObjectGroup> mObjectGroups = new ArrayList<TMXObjectGroup>();

	public ArrayList<TMXLayer> getTMXLayers() {
		return mLayers;
	}

	public ArrayList<TMXObjectGroup> getTMXObjectGroups() {
		return mObjectGroups;
	}
}
