// Stand-in for AndEngine's Scene: layers, update handlers, touch areas and a touch listener. Draws nothing.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Shape> mTouchAreas = new ArrayList<Shape>();
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Scene(int pLayerCount) {
		super(0, 0);
		for (int i = 0; i < pLayerCount; i++) {
			attachChild(new Entity(0, 0));
		}
	}

	/**
	 * The background is dropped here, whereas AndEngine's scene keeps it and draws it.
	 */
	public void setBackground(ColorBackground pBackground) {
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerTouchArea(Shape pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	/**
	 * Only the update handlers run here, unlike AndEngine, where the scene's children are updated
	 * as well.
	 */
	public void onUpdate(float pSecondsElapsed) {
		for (int i = 0; i < mUpdateHandlers.size(); i++) {
			mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
		}
	}

	/** Asks the touch areas under the point, the last registered first, then the listener; true once one takes it. */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent, float pX, float pY) {
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			Shape area = mTouchAreas.get(i);
			if (area.contains(pX, pY) && area.onAreaTouched(pSceneTouchEvent, pX - area.getSceneX(), pY - area.getSceneY())) {
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}
}
