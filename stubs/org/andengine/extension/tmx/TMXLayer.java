// Stand-in for the engine's TMXLayer: an entity per <layer>; its tiles are not drawn (no renderer).
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {
}
