// Stand-in for the engine's IParticleInitializer: only what the game calls.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public interface IParticleInitializer<T extends IEntity> {
}
