/*
 * Runs a popcorn toy as an AndEngine activity: corn sprites with Box2D circle bodies fall inside
 * four invisible walls, tilting the device steers gravity, and each detected shake pops the oldest
 * corn into a popcorn sprite and pushes nearby bodies away. Setup follows the engine's lifecycle.
 * onSetContentView places the render surface under a banner ad, onLoadEngine fixes a 480x800
 * portrait camera, onLoadResources loads textures and sounds, and onLoadScene builds the world,
 * walls, HUD, contact listener and a spawning update handler. Accelerometer callbacks queue shake
 * work onto the update thread, where all changes to bodies, sprites and the two sprite lists are
 * made.
 */
package com.game.popcorn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

public class gametest extends BaseGameActivity implements IAccelerometerListener,
		IOnSceneTouchListener {
	
	// ===========================================================
	// Constants
	// ===========================================================
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"; // AdMob platform ID
	/**
	 * Camera size in pixels; wall placement, spawn ranges and HUD positions are all derived from
	 * these two values.
	 */
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;
	/**
	 * With density 10 against popcorn's 1, corn is far heavier per unit area, so the same impulse
	 * moves popcorn much more.
	 */
	private static final FixtureDef CORN_FIXTURE_DEF = PhysicsFactory.createFixtureDef(
			10f, 0.1f, 0.5f);//密度 反弹力(0-1) 摩擦系数(0-1)
	private static final FixtureDef POPCORN_FIXTURE_DEF = PhysicsFactory.createFixtureDef(
			1f, 0.4f, 0.5f);//密度 反弹力(0-1) 摩擦系数(0-1)
	/**
	 * Walls are static bodies, so their zero density has no effect; only their bounce and friction
	 * matter.
	 */
	private static final FixtureDef WALL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(
			0f, 0.3f, 0.5f);//密度 反弹力(0-1) 摩擦系数(0-1)
	
	
	// ===========================================================
	// Fields
	// ===========================================================

	private long lastShakeTime = 0;
	private float lastShakeX;
	private float lastShakeY;
	private float lastShakeZ = 0;
	/**
	 * Number of shakes handled so far; once it passes 20, mStart turns true.
	 */
	private int shakecount =0;
		
	private Random mRandom = new Random();
	/**
	 * Timestamp that the update handler refreshes only after mStart is set.
	 */
	private long mTime = 0;
	private boolean mStart = false;
	/**
	 * Corns spawned by the update handler so far, capped at 50.
	 */
	private int corncount=0;
	
	private Camera mCamera;
	private Scene mScene;
	private PhysicsWorld mPhysicsWorld;
	
	private Texture mBitmapTextureAtlas;

	private TextureRegion mPOPCornTextureRegion;
	private TextureRegion mPOPCorn2TextureRegion;
	private TextureRegion mCornTextureRegion;
	private TextureRegion mCorn2TextureRegion;
	/**
	 * Unpopped corn sprites in creation order; addSeed always pops the one at index 0, the oldest
	 * still present.
	 */
	private ArrayList<Sprite> CornObjects;
	private ArrayList<Sprite> POPCornObjects;
	
	private HUD hud;
	protected TextureRegion mBackTextureRegion;
	private Texture mBackTexture;
	private Sprite bk;
	
	protected TextureRegion mADTextureRegion;
	private Texture mADTexture;
	private Sprite adbutton;
	private Intent intent;
	private Context mContext;
	/**
	 * Created in createHUD and shown when the back button is pressed.
	 */
	private ADBoard10 mADboard;
	
	/**
	 * Static sounds filled in onLoadResources; if loading throws, any sound after the failing one
	 * is left unassigned.
	 */
	private static Sound sPopSound;
	public static Sound sCornSound;
	private static Sound sStartSound;

	public static AdView adView; // AdMob
	/**
	 * Set by a random draw in onSetContentView: true when nextInt(10) gives 0 to 4, so about half
	 * of launches.
	 */
	private boolean ifshowmyad = false;
	
	private ContactListener mContactListener;
	/**
	 * Static body tag map. The four walls share one map, while addCorn and addPOPCorn put a fresh
	 * map here before tagging, so each corn or popcorn body keeps its own.
	 */
	private static HashMap<String, String> userData;

	/**
	 * Replaces the default content view with a RelativeLayout holding the game surface and a
	 * banner. The banner is added second, so it draws over the top of the game.
	 */
	@Override
	protected void onSetContentView() {
		
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		
		// Create the AdView
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
    	adView.setAdUnitId(AD_UNIT_ID);
    	adView.refreshDrawableState();
        if ((mRandom.nextInt(10))<5)
    		{
        	ifshowmyad = true;
    		} else 
    		{
    		ifshowmyad = false;
    		}
        
    	adView.setVisibility(View.VISIBLE);
    	adView.loadAd(new AdRequest.Builder().build());
    	adView.setBackgroundColor(Color.TRANSPARENT); // Manage color here

		// The surface renders through mEngine, so onLoadEngine must already have built the engine.
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);

		final android.widget.RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		// Starts from the surface's params, then forces wrap-content height and full width so the
		// banner becomes a strip across the top.
		final android.widget.RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	    adViewLayoutParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
	    adViewLayoutParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
		
		relativeLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		// add AdView(for AdMob) on top of this game view
		relativeLayout.addView(adView, adViewLayoutParams);
	    
		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
	}
	
	/**
	 * RatioResolutionPolicy keeps the 480:800 aspect on any screen. Touch events run on the update
	 * thread, so touch handlers can change physics bodies directly.
	 */
	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera).setNeedsSound(true);
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		return new Engine(engineOptions);
	}

	/**
	 * Each image gets its own texture sized to hold it at 0,0. mBitmapTextureAtlas is reused, so
	 * the field ends up holding only the last atlas, but each one was handed to the texture
	 * manager before being replaced.
	 */
	@Override
	public void onLoadResources() {
		TextureRegionFactory.setAssetBasePath("gfx/");
		this.mBitmapTextureAtlas = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mPOPCornTextureRegion = TextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "pop1.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);
		
		this.mBitmapTextureAtlas = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mPOPCorn2TextureRegion = TextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "pop2.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);		
		
		this.mBitmapTextureAtlas = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mCornTextureRegion = TextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "corn1.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);
		
		this.mBitmapTextureAtlas = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mCorn2TextureRegion = TextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "corn2.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);
		
		this.mBackTexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mBackTextureRegion = TextureRegionFactory.createFromAsset(this.mBackTexture, this, "bk.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.mBackTexture);
		
		this.mADTexture = new Texture(512,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mADTextureRegion = TextureRegionFactory.createFromAsset(this.mADTexture, this, "ad.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.mADTexture);
		

		// Load Sound
		SoundManager soundManager = new SoundManager();
		SoundFactory.setAssetBasePath("sfx/");
		// An IOException is only logged; sounds after the failing one are not created.
		try {
			sPopSound = SoundFactory.createSoundFromAsset(soundManager, this, "pop.ogg");
			sCornSound = SoundFactory.createSoundFromAsset(soundManager, this, "corn2.ogg");
			sStartSound = SoundFactory.createSoundFromAsset(soundManager, this, "start.ogg");
		} catch (IOException e) {
			Debug.e(e.toString());
		}
		
	}

	/**
	 * All sprites and wall shapes go on layer 0 of the two-layer scene. The physics world is
	 * registered as an update handler, so it steps once per frame.
	 */
	@Override
	public Scene onLoadScene() {
		mContext =this;
		CornObjects = new ArrayList<Sprite>();
		POPCornObjects = new ArrayList<Sprite>();
		mScene = new Scene(2);
		mScene.setBackground(new ColorBackground(0.0f,0.0f, 0.0f));
		mScene.setOnSceneTouchListener(this);

		// Physic
		mPhysicsWorld = new MaxStepPhysicsWorld(16, new Vector2(0, SensorManager.GRAVITY_EARTH * 4), true);
		mScene.registerUpdateHandler(mPhysicsWorld);
		
		// Each wall is a 2-pixel strip along one camera edge: bottom, top, left, right.
		final Shape ground = new Rectangle(0, CAMERA_HEIGHT-2, CAMERA_WIDTH, 2);
		final Shape roof = new Rectangle(0, 0, CAMERA_WIDTH, 2);
		final Shape left = new Rectangle(0, 0, 2, CAMERA_HEIGHT);
		final Shape right = new Rectangle(CAMERA_WIDTH-2, 0, 2, CAMERA_HEIGHT);
		ground.setVisible(false);
		roof.setVisible(false);
		left.setVisible(false);
		right.setVisible(false);
		// All four walls share this one map tagged "wall".
		userData = new HashMap<String, String>();
		userData.put("type", "wall");
		//WALL
		Body body;
		body = PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground,
				BodyType.StaticBody, WALL_FIXTURE_DEF);
		body.setUserData(userData);
		body = PhysicsFactory.createBoxBody(this.mPhysicsWorld, roof,
				BodyType.StaticBody, WALL_FIXTURE_DEF);
		body.setUserData(userData);
		body = PhysicsFactory.createBoxBody(this.mPhysicsWorld, left,
				BodyType.StaticBody, WALL_FIXTURE_DEF);
		body.setUserData(userData);
		body = PhysicsFactory.createBoxBody(this.mPhysicsWorld, right,
				BodyType.StaticBody, WALL_FIXTURE_DEF);
		body.setUserData(userData);
		
		mScene.getFirstChild().attachChild(ground);
		mScene.getFirstChild().attachChild(roof);
		mScene.getFirstChild().attachChild(left);
		mScene.getFirstChild().attachChild(right);

		// Needs the background and ad textures loaded in onLoadResources.
		createHUD();
		
		mContactListener = new WorldContact(this);
		mPhysicsWorld.setContactListener(mContactListener);
		// Add more corns
		mScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() { }
			
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (corncount<50)
				{
					corncount++;
					addCorn(mRandom.nextInt(440),mRandom.nextInt(300));
				}
				// The random threshold lies in 300..599 ms; mTime only moves once mStart is true.
				if ((System.currentTimeMillis() - mTime) > (300 + mRandom.nextInt(300))) {
					if (mStart) {
						mTime = System.currentTimeMillis();
					}
				}
			}
		});
		
		return mScene;
	}

	@Override
	public void onLoadComplete() {
		sStartSound.play();
	}
	
	/**
	 * Consumes touch-down events once the physics world exists and lets every other event pass.
	 */
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		if (mPhysicsWorld != null && pSceneTouchEvent.isActionDown()) {
			return true;
		}
		return false;
	}

	// ===========================================================
	// Methods
	// ===========================================================
	@Override
	public void onAccelerometerChanged(final AccelerometerData pAccelerometerData) {
		    //获取系统当前时间
			long currentTime = System.currentTimeMillis();
			// The sensor's x is negated and both axes are scaled by 4 to match the initial
			// gravity. For example, a phone held upright in portrait reads about (0, 9.8), giving
			// (0, 39.2), the same as the starting gravity.
			final Vector2 gravity = Vector2Pool.obtain(-pAccelerometerData.getX() * 4, 
					pAccelerometerData.getY() * 4);//改变世界的重力方向（加速度向量值）
	        this.mPhysicsWorld.setGravity(gravity);
	        // The pooled vector goes back to the pool as soon as it has been passed to the world.
	        Vector2Pool.recycle(gravity);
	        
	        // 200ms毫秒检测一次
	        if ((currentTime - lastShakeTime) > 200) 
	        {
	            //计算上次检测到目前的间隔时间
	            long diffTime = (currentTime - lastShakeTime);
	            lastShakeTime = currentTime;
	            // 在x、y、z方向上的加速度
	            float x = pAccelerometerData.getX();
	            float y = pAccelerometerData.getY();
	            float z = pAccelerometerData.getZ();
	            // 在相临的间隔中移动的距离,除以diffTime是为了使它和时间相关.(这个值也可以用来作为力度指标)
	            float shakeSpeed = Math.abs(x+y+z-lastShakeX-lastShakeY-lastShakeZ) / diffTime * 10000;
	            //判断速度大于某一个阈值
	            if (shakeSpeed>1500)
	            {
	            	// Picks a random blast point across the full width, with y in 600..799, near
	            	// the bottom wall.
	            	float touchX = mRandom.nextInt(CAMERA_WIDTH) ;
		            float touchY = mRandom.nextInt(200)+600 ;            
	            	// The world is only changed on the update thread.
	            	runOnUpdateThread(new Runnable(){
	            	@Override
	            	public void run(){
	            	launchBomb(touchX, touchY, 300.0f, 50.0f);
	            	shakecount++;
	            	// The sound check comes before mStart is set, so the corn sound plays on
	            	// shakes 1 through 21. The 21st shake then sets mStart.
	            	if(!mStart) sCornSound.play();
	            	if (shakecount>20) mStart = true;
	            	addSeed();
	            	}
	            	});
	            }	          
	            // Only sampled readings are stored, so the next comparison spans at least 200 ms.
	            lastShakeX = x;
	            lastShakeY = y;
	            lastShakeZ = z;
	        }		
	}
	
    /**
     * The accelerometer is active only while the game is resumed, which stops gravity and shake
     * handling while paused.
     */
    @Override
	public void onResumeGame() {
		super.onResumeGame();
		this.enableAccelerometerSensor(this);
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		this.disableAccelerometerSensor();
	}

	/**
	 * Pops the oldest corn. It reads that corn's position, queues its removal, queues a popcorn at
	 * the same spot, plays the pop sound and pushes bodies within 10 world units outward. The
	 * removal and the popcorn creation are both queued to the update thread, so the push here acts
	 * on the bodies present now, including the corn being removed. Position is clamped to at most
	 * 350 in x and 670 in y.
	 */
	public void addSeed() {
		if (CornObjects.size()>0)
		{
			float x = CornObjects.get(0).getX();
			float y = CornObjects.get(0).getY();
			removeCorn(0);
			if (x>=CAMERA_WIDTH - 130) x = CAMERA_WIDTH - 130;
			if (y>=CAMERA_HEIGHT - 130) y = CAMERA_HEIGHT - 130;
			addPOPCorn(x,y);
			sPopSound.play();
			launchBomb(x, y, 300.0f, 10.0f);
		}
	}
	
	/**
	 * Removal is queued. The index is checked again when the runnable runs, because the list may
	 * have changed since it was queued. The connector is unregistered before the body is destroyed
	 * so the sprite stops following it, and nothing is removed if the sprite has no body.
	 */
	private void removeCorn(final int i) {
	runOnUpdateThread(new Runnable(){
		@Override
		public void run(){
			if (i < CornObjects.size()) {
				final Sprite sprite = CornObjects.get(i);
				final Body body = gametest.this.mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(sprite);
				if (body != null) {
					mPhysicsWorld.unregisterPhysicsConnector(mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(sprite));
					gametest.this.mPhysicsWorld.destroyBody(body);
					CornObjects.remove(sprite);
					mScene.getFirstChild().detachChild(sprite);
				}
			}
		}
	});
}

	/**
	 * Called from the update handler, so it changes the world directly. The sprite is shrunk to
	 * 0.8 only while its circle body is created, then drawn at full size.
	 */
	private void addCorn(final float pX, final float pY) {
		userData = new HashMap<String, String>();
		Sprite face;
		if (mRandom.nextBoolean()) {
			face = new Sprite(pX, pY, mCornTextureRegion);
		} else {
			face = new Sprite(pX, pY, mCorn2TextureRegion);
		}
		face.setScale(0.8f);
		final Body body = PhysicsFactory.createCircleBody(this.mPhysicsWorld, face, BodyType.DynamicBody, CORN_FIXTURE_DEF);
		// The sprite's user data holds its body, and the body's user data holds the type tag map.
		face.setUserData(body);
		face.setScale(1.0f);
		CornObjects.add(face);
		
		userData.put("type", "corn");
		body.setUserData(userData);
		this.mScene.getFirstChild().attachChild(face);
		// Both flags on, so the sprite follows the body's position and rotation each step.
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face, body, true, true));
	}
	
	/**
	 * Like addCorn, but queued through runOnUpdateThread, using popcorn textures, 0.6 scale while
	 * the body is built, the lighter popcorn fixture and the "popcorn" tag.
	 */
	private void addPOPCorn(final float pX, final float pY) {
		runOnUpdateThread(new Runnable(){
		@Override
		public void run(){
		userData = new HashMap<String, String>();
		Sprite face;
		if (mRandom.nextBoolean()) {
			face = new Sprite(pX, pY, mPOPCornTextureRegion);
		} else {
			face = new Sprite(pX, pY, mPOPCorn2TextureRegion);
		}
		face.setScale(0.6f);
		final Body body = PhysicsFactory.createCircleBody(gametest.this.mPhysicsWorld, face, BodyType.DynamicBody, POPCORN_FIXTURE_DEF);
		face.setUserData(body);
		face.setScale(1.0f);
		POPCornObjects.add(face);
		
		userData.put("type", "popcorn");
		body.setUserData(userData);
		gametest.this.mScene.getFirstChild().attachChild(face);
		gametest.this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face, body, true, true));
		}
		});
	}
	
	/**
	 * Plain Euclidean distance; for example, (0,0) to (3,4) gives 5.
	 */
	private float getDistance(Vector2 src, Vector2 des) {
		return (float)Math.sqrt(
		(des.x -  src.x) * (des.x - src.x) +
		(des.y - src.y) * (des.y - src.y)
		);
		}
		
	/**
	 * The blast point is given in pixels and converted to world units; distance and maxDistance
	 * are compared in world units. Each body within maxDistance gets an impulse away from the
	 * point that falls off linearly. For example, with maxDistance 50 and a body 10 away, strength
	 * is 0.8 and force is 240. The body also gets a random spin impulse from -10 to 9.
	 */
	private void launchBomb(float x, float y, float maxForce, float maxDistance) {
		/*
		 * This method takes the angle, the distance to with the bombs detonates, and
		 * the maximum force to calculate the velocity to move the bomb.
		 */
		for (Body b : this.mPhysicsWorld.getBodies()) {
			Vector2 b2TouchPosition = new Vector2(x/PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, y/PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT);
			Vector2 b2BodyPosition = new Vector2(b.getPosition().x , b.getPosition().y);

			float distance = getDistance(b2BodyPosition, b2TouchPosition);
				if (distance < maxDistance) {
				float strength = (maxDistance-distance)/maxDistance;
				float force;
				force = strength*maxForce;
				//Angle between the dynamic body and the (x, y)
				float angle = (float) Math.atan2(b2TouchPosition.y - b2BodyPosition.y,b2TouchPosition.x - b2BodyPosition.x); // Java handles 0,0 for us
				b.applyAngularImpulse(mRandom.nextInt(20) - 10, true);
				b.applyLinearImpulse(new Vector2((force * (float)Math.cos(angle)) / -1 ,(force * (float)Math.sin(angle)) / -1), b.getPosition(), true);
				}
		}
	}	
	
	// ===========================================================
	// HUD
	// ===========================================================
	private void createHUD() {
		hud = new HUD();
		this.bk = new Sprite(0,0, this.mBackTextureRegion);
		hud.attachChild(bk);
		
		this.adbutton = new Sprite(0,0, this.mADTextureRegion) {
		    @Override
		    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) { 
		        // Enlarges the button to 1.1 while pressed. On release it restores the scale and
		        // opens the store page; every event on it is consumed.
		        if(pSceneTouchEvent.isActionDown())
		        {
		        	this.setScale(1.1f);
		        }
		        if(pSceneTouchEvent.isActionUp())
		        {
		        	this.setScale(1.0f);
		        	clickAD();
		        }
		        return true; 
		    };
			};
		adbutton.setPosition(0, 732);
		hud.registerTouchArea(adbutton);		
		hud.attachChild(adbutton);
		
		// The board starts at y equal to CAMERA_HEIGHT, which is just below the visible 800-pixel
		// area.
		mADboard = new ADBoard10(0,0,CAMERA_WIDTH,128);
		mADboard.setPosition(0, CAMERA_HEIGHT);
		mADboard.init(hud, mEngine, this);
		hud.attachChild(mADboard);
		
		this.mCamera.setHUD(hud);
	}		
	
	/**
	 * super is not called, so back only calls mADboard.show and never runs the default back
	 * handling.
	 */
	@Override
	public void onBackPressed() {
		mADboard.show();
	}
	
	/**
	 * Opens a store listing through an ACTION_VIEW intent. It relies on mContext, which is set at
	 * the start of onLoadScene.
	 */
	void clickAD(){
		intent = new Intent(Intent.ACTION_VIEW); 
		intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=jewels.world")); 
		mContext.startActivity(intent);
	}		
}
