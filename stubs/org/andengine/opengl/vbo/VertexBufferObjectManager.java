// Stand-in for the engine's VertexBufferObjectManager: only what the game calls; there are no buffers.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
