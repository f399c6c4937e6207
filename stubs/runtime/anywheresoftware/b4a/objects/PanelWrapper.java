// Replacement for the language runtime's class of the same name: written from the callers in
// main.java, on Android's own API.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

/** A panel whose touches raise "<eventName>_touch(action, x, y)". */
public class PanelWrapper extends ViewWrapper<BALayout> {
	public void Initialize(final BA ba, String eventName) {
		initialize(ba, eventName, new BALayout(ba.context));
		final String touch = eventName.toLowerCase(BA.cul) + "_touch";
		if (ba.subExists(touch)) {
			view.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent e) {
					return Boolean.TRUE.equals(ba.raiseEvent(v, touch, e.getAction(), e.getX(), e.getY()));
				}
			});
		}
	}

	/**
	 * Builds the views of the layout asset "<name>.bal", one "Type name [text or #colour]" line per
	 * view, adds each to the panel and puts it into the module's field "_name", with its name as
	 * event name.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void LoadLayout(String name, BA ba) throws Exception {
		BufferedReader r = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(name + ".bal"), "UTF-8"));
		for (String line = r.readLine(); line != null; line = r.readLine()) {
			String[] parts = line.trim().split(" ", 3);
			if (parts.length < 2 || parts[0].startsWith("#"))
				continue;
			View v = newView(parts[0], ba.context);
			if (parts.length == 3 && parts[2].startsWith("#"))
				v.setBackgroundColor(android.graphics.Color.parseColor(parts[2]));
			else if (parts.length == 3)
				((TextView) v).setText(parts[2]);
			Field f = ba.activity.getClass().getField("_" + parts[1].toLowerCase(BA.cul));
			ViewWrapper w = (ViewWrapper) f.get(ba.activity);
			if (w == null) {
				w = (ViewWrapper) f.getType().newInstance();
				f.set(ba.activity, w);
			}
			w.initialize(ba, parts[1], v);
			view.addView(v, new BALayout.LayoutParams(0, 0, 0, 0));
		}
		r.close();
	}

	private static View newView(String type, Context c) {
		switch (type) {
		case "Label": return new TextView(c);
		case "Button": // no side padding, so that a short word fits the small buttons on one line
			Button b = new Button(c);
			b.setPadding(0, b.getPaddingTop(), 0, b.getPaddingBottom());
			return b;
		case "EditText": // no padding above and below, so that the text fits the low fields whole
			EditText e = new EditText(c);
			e.setPadding(e.getPaddingLeft(), 0, e.getPaddingRight(), 0);
			return e;
		case "ImageView": return new ImageView(c);
		case "ProgressBar": return new ProgressBar(c, null, android.R.attr.progressBarStyleHorizontal);
		default: throw new IllegalArgumentException("Unknown view type: " + type);
		}
	}
}
