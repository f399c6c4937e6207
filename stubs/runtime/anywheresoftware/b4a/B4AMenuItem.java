// Replacement for the language runtime's class of the same name: written from main.java's calls.
package anywheresoftware.b4a;

/** One options menu item and the event its click raises. */
public class B4AMenuItem {
	public String title;
	public android.graphics.drawable.Drawable drawable;
	public boolean addToBar;
	public String eventName;
}
