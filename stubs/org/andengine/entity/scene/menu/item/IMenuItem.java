// Stand-in for the engine's IMenuItem: only what the game calls.
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.shape.IAreaShape;

public interface IMenuItem extends IAreaShape, ITouchArea {
	int getID();
}
