// Replacement for the language runtime's add-on class of the same name: written from main.java's
// calls.
package anywheresoftware.b4a.phone;

import android.media.RingtoneManager;

/** The default ringtones, as content URIs. */
public class RingtoneManagerWrapper {
	public static final String CONTENT_DIR = "ContentDir";

	/** The folder under which a file name is a content URI. */
	public String GetContentDir() {
		return CONTENT_DIR;
	}

	/** The URI of the default ringtone of that type (1 is the phone ringtone), as text. */
	public String GetDefault(int type) {
		return RingtoneManager.getDefaultUri(type).toString();
	}
}
