// Stand-in for the engine's HUD: only what the game calls; a camera scene updated and touched with the camera.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
}
