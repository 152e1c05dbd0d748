// Stand-in for AndEngine's TextureManager: keeps the textures it loads.
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {
	private final HashSet<Texture> mTexturesLoaded = new HashSet<Texture>();

	/**
	 * Only records the texture; nothing is uploaded to OpenGL.
	 */
	public void loadTexture(Texture pTexture) {
		mTexturesLoaded.add(pTexture);
	}
}
