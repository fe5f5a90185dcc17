// Stand-in for the engine's IParticleModifier: only what the game calls.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public interface IParticleModifier<T extends IEntity> {
}
