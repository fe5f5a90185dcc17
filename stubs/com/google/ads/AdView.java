// Stand-in for the ad SDK's banner: the game only keeps one and destroys it; shows nothing.
package com.google.ads;

public class AdView {
	public void destroy() {
	}
}
