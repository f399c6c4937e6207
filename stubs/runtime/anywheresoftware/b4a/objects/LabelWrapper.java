// Replacement for the language runtime's class of the same name: written from main.java's calls.
package anywheresoftware.b4a.objects;

/** Wraps a TextView. */
public class LabelWrapper extends TextViewWrapper<android.widget.TextView> {
}
