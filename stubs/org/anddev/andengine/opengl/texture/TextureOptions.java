// Stand-in for AndEngine's TextureOptions: nothing is rendered.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	/**
	 * Carries no filter or wrap settings, unlike AndEngine's.
	 */
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
