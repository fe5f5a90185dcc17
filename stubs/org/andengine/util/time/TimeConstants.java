// Stand-in for the engine's TimeConstants: only what the game uses (it implements the interface).
package org.andengine.util.time;

public interface TimeConstants {
	int MILLISECONDS_PER_SECOND = 1000;
	long NANOSECONDS_PER_MILLISECOND = 1000000;
}
