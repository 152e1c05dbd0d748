// Stand-in for AndEngine's Box2D extension PhysicsConnectorManager: the world's connectors.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import org.anddev.andengine.entity.shape.Shape;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
	public PhysicsConnector findPhysicsConnectorByShape(Shape pShape) {
		for (PhysicsConnector physicsConnector : this) {
			if (physicsConnector.mShape == pShape) {
				return physicsConnector;
			}
		}
		return null;
	}

	public Body findBodyByShape(Shape pShape) {
		PhysicsConnector physicsConnector = findPhysicsConnectorByShape(pShape);
		return physicsConnector == null ? null : physicsConnector.mBody;
	}
}
