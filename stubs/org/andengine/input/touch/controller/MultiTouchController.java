// Stand-in for the engine's MultiTouchController: only what the game calls; the engine just holds it.
package org.andengine.input.touch.controller;

public class MultiTouchController {
}
