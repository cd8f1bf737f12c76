// Stand-in for FMOD's audio device, which is not rebuilt: start and stop are only logged.
package org.fmod;

import android.util.Log;

public class FMODAudioDevice {
	public void start() {
		Log.i("FMODAudioDevice", "start");
	}

	public void stop() {
		Log.i("FMODAudioDevice", "stop");
	}
}
