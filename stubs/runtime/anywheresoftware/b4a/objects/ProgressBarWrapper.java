// Replacement for the language runtime's class of the same name: written from main.java's calls.
package anywheresoftware.b4a.objects;

/** Wraps a horizontal ProgressBar. */
public class ProgressBarWrapper extends ViewWrapper<android.widget.ProgressBar> {
	public void setProgress(int progress) {
		view.setProgress(progress);
	}
}
