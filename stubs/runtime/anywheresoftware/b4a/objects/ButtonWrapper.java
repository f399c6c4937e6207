// Replacement for the language runtime's class of the same name: written from main.java's calls.
package anywheresoftware.b4a.objects;

/** Wraps a Button. */
public class ButtonWrapper extends TextViewWrapper<android.widget.Button> {
}
