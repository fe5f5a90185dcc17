// Stand-in for the engine's SimpleBaseGameActivity: only what the game calls; no renderer.
package org.andengine.ui.activity;

public abstract class SimpleBaseGameActivity extends BaseGameActivity {
}
