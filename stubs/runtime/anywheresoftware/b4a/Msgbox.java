// Replacement for the language runtime's class of the same name: written from main.java's calls.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Modal dialogs: show() returns only once the dialog is answered, running the main looper's
 * messages meanwhile.
 */
public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog current;
	private static int result;

	/** Closes a modal dialog that is open, as if cancelled. */
	public static void dismiss(boolean force) {
		if (current != null) {
			isDismissing = true;
			current.dismiss();
		}
	}

	/**
	 * Shows the dialog that the builder makes, with its buttons answering the DialogResponse values,
	 * and waits for the answer. A button with empty text is left out.
	 */
	public static int showModal(AlertDialog.Builder builder, String positive, String cancel, String negative) {
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result = which;
			}
		};
		if (positive.length() > 0)
			builder.setPositiveButton(positive, answer);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, answer);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, answer);
		AlertDialog dialog = builder.create();
		dialog.setCancelable(true);
		result = DialogInterface.BUTTON_NEUTRAL;
		current = dialog;
		dialog.show();
		while (dialog.isShowing())
			dispatch(next());
		current = null;
		return result;
	}

	/** Takes the next message of the main queue, waiting for one when none is due. */
	private static Message next() {
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			return (Message) next.invoke(Looper.myQueue());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static void dispatch(Message m) {
		if (m != null)
			m.getTarget().dispatchMessage(m);
	}

	/** Runs the first message of the main queue if it is due; false when there was none. */
	public static boolean dispatchDue() {
		try {
			Field head = MessageQueue.class.getDeclaredField("mMessages");
			head.setAccessible(true);
			Message m = (Message) head.get(Looper.myQueue());
			if (m == null || m.getTarget() == null || m.getWhen() > SystemClock.uptimeMillis())
				return false;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		dispatch(next());
		return true;
	}
}
