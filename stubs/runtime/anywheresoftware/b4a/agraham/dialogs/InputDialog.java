// Replacement for the add-on dialogs library's class of the same name: written from main.java's
// calls.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

/** A modal dialog with a text field. */
public class InputDialog {
	private boolean passwordMode;
	private String input = "", hint = "";
	private int hintColor;

	public void setPasswordMode(boolean passwordMode) {
		this.passwordMode = passwordMode;
	}

	public void setInput(String input) {
		this.input = input;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public void setHintColor(int color) {
		hintColor = color;
	}

	/** Returns the DialogResponse of the button pressed; getInput() then has the text typed. */
	public int Show(String message, String title, String positive, String cancel, String negative, BA ba,
			Bitmap icon) {
		EditText field = new EditText(ba.context);
		field.setText(input);
		field.setHint(hint);
		field.setHintTextColor(hintColor);
		if (passwordMode)
			field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title).setView(field);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		int result = Msgbox.showModal(b, positive, cancel, negative);
		input = field.getText().toString();
		return result;
	}

	public String getInput() {
		return input;
	}
}
