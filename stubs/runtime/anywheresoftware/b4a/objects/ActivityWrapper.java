// Replacement for the language runtime's class of the same name: written from main.java's calls.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** The activity's own layout. */
public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String eventName) {
		initialize(ba, eventName, ba.vg);
	}

	public void AddView(View v, int left, int top, int width, int height) {
		view.addView(v, new BALayout.LayoutParams(left, top, width, height));
	}

	/** Reached only in shell mode, which is never on. */
	public void reinitializeForShell(BA ba, String eventName) {
	}
}
