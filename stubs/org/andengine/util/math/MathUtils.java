// Stand-in for the engine's MathUtils: only what the game calls.
package org.andengine.util.math;

public class MathUtils {
	public static float radToDeg(final float pRadians) {
		return (float) Math.toDegrees(pRadians);
	}
}
