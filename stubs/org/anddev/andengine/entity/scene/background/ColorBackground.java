// Stand-in for AndEngine's ColorBackground: nothing is rendered.
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {
	public ColorBackground(float pRed, float pGreen, float pBlue) {
	}
}
