// Stand-in for AndEngine's Shape: a size, a scale about its centre and a touch area. Draws nothing.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public class Shape extends Entity {
	protected final float mWidth;
	protected final float mHeight;
	protected float mScale = 1;

	public Shape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getWidthScaled() {
		return mWidth * mScale;
	}

	public float getHeightScaled() {
		return mHeight * mScale;
	}

	public void setScale(float pScale) {
		mScale = pScale;
	}

	public void setRotation(float pRotation) {
	}

	/**
	 * This box ignores scale and rotation, unlike AndEngine, whose check follows the scaled and
	 * rotated shape.
	 */
	public boolean contains(float pSceneX, float pSceneY) {
		float x = getSceneX();
		float y = getSceneY();
		return pSceneX >= x && pSceneX < x + mWidth && pSceneY >= y && pSceneY < y + mHeight;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
