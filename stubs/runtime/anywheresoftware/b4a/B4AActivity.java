// Replacement for the language runtime's class of the same name: written from main.java's calls.
package anywheresoftware.b4a;

/** An activity that takes menu items from its subs. */
public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
