// Stand-in for the engine's FillResolutionPolicy: only what the game calls.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
