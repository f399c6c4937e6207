// Replacement for the language runtime's class of the same name: written from main.java's calls.
package anywheresoftware.b4a.objects;

/** Wraps an EditText. */
public class EditTextWrapper extends TextViewWrapper<android.widget.EditText> {
}
