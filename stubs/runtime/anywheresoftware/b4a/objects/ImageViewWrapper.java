// Replacement for the language runtime's class of the same name: written from main.java's calls.
package anywheresoftware.b4a.objects;

/** Wraps an ImageView. */
public class ImageViewWrapper extends ViewWrapper<android.widget.ImageView> {
}
