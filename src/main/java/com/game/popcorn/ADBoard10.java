package com.game.popcorn;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

/** The board that back brings up: EXIT finishes the game, MORE opens the store page. */
public class ADBoard10 extends Rectangle {

	public ADBoard10(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	/**
	 * Call once: each call adds and registers two more buttons, EXIT at x 20 and MORE at x 260,
	 * both 14 px below the board's top.
	 */
	public void init(final HUD pHUD, final Engine pEngine, final gametest pGame) {
		this.addButton(pHUD, pEngine, pGame, "exit.png", 20, new Runnable() {
			@Override
			public void run() {
				pGame.finish();
			}
		});
		this.addButton(pHUD, pEngine, pGame, "more.png", 260, new Runnable() {
			@Override
			public void run() {
				pGame.clickAD();
			}
		});
	}

	private void addButton(final HUD pHUD, final Engine pEngine, final gametest pGame, final String pAsset, final float pX, final Runnable pOnClick) {
		// Each button gets its own texture, so its asset can be placed at (0, 0).
		final Texture texture = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final Sprite button = new Sprite(pX, 14, TextureRegionFactory.createFromAsset(texture, pGame, pAsset, 0, 0)) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Like the HUD's ad button: it grows while pressed and acts on release.
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					pOnClick.run();
				}
				// Every touch is taken, so none reaches whatever lies beneath the button.
				return true;
			}
		};
		pEngine.getTextureManager().loadTexture(texture);
		this.attachChild(button);
		pHUD.registerTouchArea(button);
	}

	/** Moves the board up into view, resting on the bottom edge of the 800 px screen. */
	public void show() {
		// Only y changes: a board 200 px high goes to y 600.
		this.setPosition(this.getX(), 800 - this.getHeight());
	}
}
