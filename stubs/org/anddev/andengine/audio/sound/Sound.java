// Stand-in for AndEngine's Sound: plays no audio; play() logs the file name in place of the audio device.
package org.anddev.andengine.audio.sound;

import android.util.Log;

public class Sound {
	private final String mFileName;

	Sound(String pFileName) {
		mFileName = pFileName;
	}

	public void play() {
		Log.i("Sound", "play " + mFileName);
	}
}
