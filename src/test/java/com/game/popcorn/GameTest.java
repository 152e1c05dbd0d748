/*
 * Robolectric tests that drive the gametest activity through its accelerometer, touches, back key
 * and physics. The main looper's clock stands in for time passing. `launch` registers a shadow
 * accelerometer, then builds and resumes the activity. `play` advances the looper, which runs the
 * engine's 16 ms ticks. Sounds are checked through the "Sound" log tag that `Sound.play` writes
 * to. Private game state is read and set by reflection.
 */
package com.game.popcorn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

import java.time.Duration;
import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import static org.robolectric.util.ReflectionHelpers.getField;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=jewels.world";
	/**
	 * One Sensor instance is both registered with the shadow SensorManager and named in every
	 * event, so the game's listener for it receives the tilts.
	 */
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	private ShadowSensorManager sensors;
	private ActivityController<gametest> controller;
	private gametest game;

	@Before
	public void launch() {
		// The device's accelerometer, there before the game asks for it.
		sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
		sensors.addSensor(accelerometer);
		// `setup` runs the activity through create, start and resume before any test body runs.
		controller = Robolectric.buildActivity(gametest.class).setup();
		game = controller.get();
	}

	/**
	 * Advances the main looper's clock by `pMillis` and runs every task due in that span, so 2000
	 * ms gives the engine roughly 125 ticks of 16 ms.
	 */
	static void play(final long pMillis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	static boolean played(final String pSound) {
		// The log is kept for the whole test unless it is cleared, so a sound played at any
		// earlier point still matches.
		return ShadowLog.getLogsForTag("Sound").stream().anyMatch(log -> log.msg.endsWith(pSound));
	}

	private void tilt(final float pX, final float pY, final float pZ) {
		// All events share timestamp 0. The values are the x, y and z accelerations in m/s².
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setTimestamp(0).setValues(new float[] {pX, pY, pZ}).build());
	}

	private World world() {
		// Reaches the Box2D World inside the game's private physics world, two private fields
		// deep.
		return getField(getField(game, "mPhysicsWorld"), "mWorld");
	}

	private ArrayList<Sprite> sprites(final String pList) {
		// Returns the game's live list, so later additions and removals show through it.
		return getField(game, pList);
	}

	@Test
	public void gameStarts() {
		play(2000);
		assertTrue(played("sfx/start.ogg"));
		final Scene scene = getField(game, "mScene");
		final ArrayList<Entity> layer = getField(scene.getFirstChild(), "mChildren");
		// Besides the 50 corns, the first layer holds 4 more entities.
		assertEquals(54, layer.size());
		assertEquals(50, sprites("CornObjects").size());
		assertTrue(layer.containsAll(sprites("CornObjects")));
		for (final Sprite corn : sprites("CornObjects")) {
			// Dropped at y 0..299, they have fallen.
			assertTrue(corn.getY() >= 300);
		}
		final ViewGroup layout = (ViewGroup) game.adView.getParent();
		// A higher index means the ad view was added after the game view, so it is laid over it.
		assertTrue(layout.indexOfChild(game.adView) > layout.indexOfChild(getField(game, "mRenderSurfaceView")));
	}

	@Test
	public void tiltTurnsGravityAndTheCornsDrift() {
		tilt(5, 2, 0);
		// A tilt of (5, 2, 0) gives gravity (-20, 8), meaning x is negated and both values are
		// multiplied by 4.
		assertEquals(-20, world().getGravity().x, 1e-4);
		assertEquals(8, world().getGravity().y, 1e-4);
		play(2000);
		// Dropped at x 0..439, the corns have gathered by the left wall.
		assertTrue(sprites("CornObjects").stream().mapToDouble(Sprite::getX).average().getAsDouble() < 100);
	}

	@Test
	public void shakesPopTheOldestCornUntilTheGameStarts() throws InterruptedException {
		play(1000);
		tilt(0, 9.8f, 0);
		// Thread.sleep lets wall-clock time pass between shakes, which `play` does not do. Every
		// shake pops exactly one corn, so after shake n there are 50 - n corns and n popcorns.
		for (int shake = 1; shake <= 22; shake++) {
			final Sprite oldest = sprites("CornObjects").get(0);
			Thread.sleep(210);
			ShadowLog.clear();
			// Odd shakes set z to 1000 and even shakes set it back to 0, so each event differs
			// sharply from the one before.
			tilt(0, 9.8f, shake % 2 == 0 ? 0 : 1000);
			play(40);
			// The corn sound comes first for each shake until more than 20 shakes have started the game.
			assertEquals(shake <= 21, ShadowLog.getLogsForTag("Sound").get(0).msg.endsWith("corn2.ogg"));
			assertTrue(played("pop.ogg"));
			assertEquals(50 - shake, sprites("CornObjects").size());
			assertFalse(sprites("CornObjects").contains(oldest));
			assertNull(((PhysicsWorld) getField(game, "mPhysicsWorld")).getPhysicsConnectorManager().findBodyByShape(oldest));
			assertEquals(shake, sprites("POPCornObjects").size());
		}
		// A gentle change pops nothing.
		Thread.sleep(210);
		tilt(1, 9.8f, 0);
		play(40);
		// 50 - 22 = 28 corns are left, so the last tilt popped none.
		assertEquals(28, sprites("CornObjects").size());
	}

	@Test
	public void cornsLandingOnAWallPlayTheCornSoundAndPopcornDoesNot() {
		// No corn is dropped at random, so only the bodies added here can touch a wall.
		ReflectionHelpers.setField(game, "corncount", 50);
		// A popcorn dropped near the bottom has landed below y 700 within 400 ms without playing
		// the corn sound.
		ReflectionHelpers.callInstanceMethod(game, "addPOPCorn", ClassParameter.from(float.class, 180), ClassParameter.from(float.class, 670));
		play(400);
		assertTrue(sprites("POPCornObjects").get(0).getY() > 700);
		assertFalse(played("corn2.ogg"));
		// A corn placed at x 40, beside the left wall, does play it.
		ReflectionHelpers.callInstanceMethod(game, "addCorn", ClassParameter.from(float.class, 40), ClassParameter.from(float.class, 300));
		play(1000);
		assertTrue(played("corn2.ogg"));
	}

	@Test
	public void pausingStopsTheAccelerometerAndResumingBringsItBack() {
		controller.pause();
		tilt(5, 0, 0);
		// While the game is paused the tilt is not received, so gravity x stays exactly 0.
		assertEquals(0, world().getGravity().x, 0);
		controller.resume();
		tilt(5, 0, 0);
		// After resuming, the same tilt gives 5 × -4 = -20 again.
		assertEquals(-20, world().getGravity().x, 1e-4);
	}

	@Test
	public void aLongFrameIsSteppedByAtMostOneSixteenthOfASecond() {
		ReflectionHelpers.callInstanceMethod(game, "addCorn", ClassParameter.from(float.class, 200), ClassParameter.from(float.class, 300));
		final PhysicsWorld physicsWorld = getField(game, "mPhysicsWorld");
		final Body corn = physicsWorld.getPhysicsConnectorManager().findBodyByShape(sprites("CornObjects").get(0));
		// No `play` has run yet, so no engine tick has stepped the world and only these two direct
		// calls count.
		physicsWorld.onUpdate(0.01f);
		// With gravity 4g, a 0.01 s step gives 9.80665 × 4 × 0.01 ≈ 0.392.
		assertEquals(SensorManager.GRAVITY_EARTH * 4 * 0.01f, corn.getLinearVelocity().y, 1e-3);
		physicsWorld.onUpdate(1f);
		// The 1 s frame is cut to 1/16 s, so the velocity becomes 39.23 × (0.01 + 0.0625) ≈ 2.844
		// rather than about 39.6.
		assertEquals(SensorManager.GRAVITY_EARTH * 4 * (0.01f + 1 / 16f), corn.getLinearVelocity().y, 1e-3);
	}

	/** Touches the game view at a point of the 480x800 camera, then lets the engine take the touch. */
	private void touch(final int pAction, final float pX, final float pY) {
		final View view = getField(game, "mRenderSurfaceView");
		// Camera points are scaled to the view's pixels, and the engine scales them back. The down
		// time, event time and meta state are all 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, pAction, pX * view.getWidth() / 480, pY * view.getHeight() / 800, 0));
		// 20 ms covers at least one tick, so a touch queued for the update thread is dispatched
		// before the test goes on.
		play(20);
	}

	private void tap(final float pX, final float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
	}

	private void assertStorePageOpened() {
		// `getNextStartedActivity` removes the intent it returns and gives null when none is left,
		// so each started activity is checked only once.
		final Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(STORE_PAGE, intent.getDataString());
	}

	@Test
	public void adButtonGrowsWhilePressedAndOpensTheStorePage() {
		final Sprite adbutton = getField(game, "adbutton");
		// (240, 766) lies on the HUD's ad button near the bottom of the 800 px camera.
		touch(MotionEvent.ACTION_DOWN, 240, 766);
		assertEquals(1.1f, (float) getField(adbutton, "mScale"), 0);
		assertNull(shadowOf(game).getNextStartedActivity());
		touch(MotionEvent.ACTION_UP, 240, 766);
		assertEquals(1.0f, (float) getField(adbutton, "mScale"), 0);
		assertStorePageOpened();
	}

	@Test
	public void boardsMoreOpensTheStorePageAndExitFinishes() {
		game.onBackPressed();
		// After the back key has shown the board, (360, 700) falls on MORE, which sits at x 260 in
		// the board.
		tap(360, 700);
		assertStorePageOpened();
		assertFalse(game.isFinishing());
		// EXIT lies over the HUD's ad button there, and was registered later.
		tap(120, 750);
		assertTrue(game.isFinishing());
		// Null here proves the ad button under EXIT was not also run. The HUD stops at the first
		// area that takes the touch, trying the last registered first.
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void aTouchOnTheGameIsConsumedByTheSceneAndStartsNothing() {
		// The middle of the screen has no button, so only the scene's listener sees this tap.
		tap(240, 400);
		assertNull(shadowOf(game).getNextStartedActivity());
		assertFalse(game.isFinishing());
		final Scene scene = getField(game, "mScene");
		// The game's listener reports a DOWN as taken and an UP as not taken.
		assertTrue(game.onSceneTouchEvent(scene, new TouchEvent(MotionEvent.ACTION_DOWN)));
		assertFalse(game.onSceneTouchEvent(scene, new TouchEvent(MotionEvent.ACTION_UP)));
	}
}
