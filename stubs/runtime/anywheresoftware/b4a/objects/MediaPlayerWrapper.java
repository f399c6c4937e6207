// Replacement for the language runtime's class of the same name: written from main.java's calls.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.phone.RingtoneManagerWrapper;

import java.io.IOException;

/** Plays a sound file, or a content URI when the folder is the ringtone manager's content dir. */
public class MediaPlayerWrapper {
	private MediaPlayer mp;

	public void Initialize() {
		mp = new MediaPlayer();
	}

	public void Load(String dir, String file) throws IOException {
		mp.reset();
		if (dir.equals(RingtoneManagerWrapper.CONTENT_DIR))
			mp.setDataSource(BA.applicationContext, Uri.parse(file));
		else
			mp.setDataSource(new java.io.File(dir, file).toString());
		mp.prepare();
	}

	public void Play() {
		mp.start();
	}
}
