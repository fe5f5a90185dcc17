// Stand-in for the engine's Debug: only what the game calls.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	public static void e(final Throwable pThrowable) {
		Log.e("Debug", pThrowable.toString(), pThrowable);
	}
}
