package com.game.popcorn;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.util.Map;

/** Plays the corn sound when a corn begins to touch a wall; the bodies' user data is gametest's "type" map. */
public class WorldContact implements ContactListener {
	// The corn sound is the game's static, so the game itself need not be kept.
	public WorldContact(final gametest pGame) {
	}

	@Override
	public void beginContact(final Contact pContact) {
		// Every body needs a Map as user data; null or another type throws here.
		final Object typeA = ((Map<?, ?>) pContact.getFixtureA().getBody().getUserData()).get("type");
		final Object typeB = ((Map<?, ?>) pContact.getFixtureB().getBody().getUserData()).get("type");
		// Only a wall and a corn play it, in either fixture order.
		if (("wall".equals(typeA) && "corn".equals(typeB)) || ("corn".equals(typeA) && "wall".equals(typeB))) {
			// Once per new touch, not again while a corn rests there.
			gametest.sCornSound.play();
		}
	}

	@Override
	public void endContact(final Contact pContact) {
	}

	@Override
	public void preSolve(final Contact pContact, final Manifold pOldManifold) {
	}

	@Override
	public void postSolve(final Contact pContact, final ContactImpulse pImpulse) {
	}
}
