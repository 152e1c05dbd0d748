// Stand-in for AndEngine's Engine: renders nothing. While started it updates about every 16 ms on the
// main looper (queued runnables first, then the scene), and it hands touches on the game view to the
// HUD and the scene in camera pixels.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements Runnable {
	private static final long UPDATE_INTERVAL_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	/**
	 * Ticks are posted on the main looper here, so they run only as the looper is advanced.
	 * AndEngine instead updates on its own update thread.
	 */
	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(this, UPDATE_INTERVAL_MILLISECONDS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(this);
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		float secondsElapsed = (now - mLastTick) / 1000f;
		mLastTick = now;
		ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		// Only the scene is updated here. AndEngine also updates the camera and the engine's own
		// update handlers.
		mScene.onUpdate(secondsElapsed);
		mHandler.postDelayed(this, UPDATE_INTERVAL_MILLISECONDS);
	}

	public boolean onTouch(View pView, MotionEvent pMotionEvent) {
		Camera camera = mEngineOptions.getCamera();
		float x = pMotionEvent.getX() * camera.getWidth() / pView.getWidth();
		float y = pMotionEvent.getY() * camera.getHeight() / pView.getHeight();
		TouchEvent touchEvent = new TouchEvent(pMotionEvent.getActionMasked());
		Runnable dispatch = new Runnable() {
			@Override
			public void run() {
				HUD hud = camera.getHUD();
				if (hud == null || !hud.onSceneTouchEvent(touchEvent, x, y)) {
					mScene.onSceneTouchEvent(touchEvent, x, y);
				}
			}
		};
		if (mEngineOptions.getTouchOptions().isRunOnUpdateThread()) {
			runOnUpdateThread(dispatch);
		} else {
			dispatch.run();
		}
		return true;
	}
}
