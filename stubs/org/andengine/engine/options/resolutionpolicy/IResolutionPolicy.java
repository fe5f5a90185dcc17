// Stand-in for the engine's IResolutionPolicy: only what the game calls.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
