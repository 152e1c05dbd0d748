package com.game.popcorn;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * Steps the world by each frame's elapsed time, but never by more than 1/stepsPerSecond, so that a slow
 * frame can't throw bodies through the 2 px walls.
 */
public class MaxStepPhysicsWorld extends PhysicsWorld {
	private final float mMaxStepSeconds;

	public MaxStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		// With 16 steps per second a step is capped at 0.0625 s; 0 gives Infinity, so no cap.
		this.mMaxStepSeconds = 1.0f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		// Time past the cap is dropped.
		super.onUpdate(Math.min(pSecondsElapsed, this.mMaxStepSeconds));
	}
}
