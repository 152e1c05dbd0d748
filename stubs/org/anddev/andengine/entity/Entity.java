// Stand-in for AndEngine's Entity: a position in its parent and children. Draws nothing.
package org.anddev.andengine.entity;

import java.util.ArrayList;

public class Entity {
	protected float mX;
	protected float mY;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public void setVisible(boolean pVisible) {
	}

	/**
	 * Dropped here; AndEngine's Entity keeps it for getUserData.
	 */
	public void setUserData(Object pUserData) {
	}

	// In scene coordinates: the parents' offsets are included.
	public float getSceneX() {
		return mParent == null ? mX : mParent.getSceneX() + mX;
	}

	public float getSceneY() {
		return mParent == null ? mY : mParent.getSceneY() + mY;
	}

	public Entity getFirstChild() {
		return mChildren.get(0);
	}

	public void attachChild(Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public void detachChild(Entity pEntity) {
		pEntity.mParent = null;
		mChildren.remove(pEntity);
	}
}
