// Replacement for the language runtime's class of the same name: written from main.java's calls.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

/** Holds a Typeface. */
public class TypefaceWrapper {
	private Typeface typeface;

	public void setObject(Typeface typeface) {
		this.typeface = typeface;
	}

	public Typeface getObject() {
		return typeface;
	}
}
