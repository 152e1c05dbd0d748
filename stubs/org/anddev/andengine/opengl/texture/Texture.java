// Stand-in for AndEngine's Texture: nothing is rendered, so it holds no pixels.
package org.anddev.andengine.opengl.texture;

public class Texture {
	public Texture(int pWidth, int pHeight, TextureOptions pTextureOptions) {
	}
}
