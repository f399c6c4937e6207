// Replacement for the language runtime's class of the same name: written from the callers in
// main.java and cswheel.java, on Android's own API.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import anywheresoftware.b4a.objects.streams.File.InputStreamWrapper;
import anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** The keywords that the generated code calls. */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1;

	/** A share of the activity layout's width. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	/** A share of the activity layout's height. */
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static int DipToCurrent(int dip) {
		return (int) (Density * dip);
	}

	/**
	 * Only White, Red, Green and Yellow are defined in this stub, and the only methods are RGB and
	 * ARGB; B4A's runtime Colors also has others such as Black, Blue and Transparent.
	 */
	public static class Colors {
		public static final int White = android.graphics.Color.WHITE, Red = android.graphics.Color.RED,
				Green = android.graphics.Color.GREEN, Yellow = android.graphics.Color.YELLOW;

		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}

		public static int ARGB(int a, int r, int g, int b) {
			return android.graphics.Color.argb(a, r, g, b);
		}
	}

	/**
	 * Only the back key is defined in this stub, while B4A's runtime KeyCodes lists many more key
	 * codes, such as KEYCODE_MENU.
	 */
	public static class KeyCodes {
		public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
	}

	public static class DialogResponse {
		public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE,
				CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL,
				NEGATIVE = android.content.DialogInterface.BUTTON_NEGATIVE;
	}

	/**
	 * Only And is given in this stub; B4A's runtime Bit also has Or, Xor, Not and the shift
	 * operations.
	 */
	public static class Bit {
		public static int And(int a, int b) {
			return a & b;
		}
	}

	/** Asset names are looked up in lower case. */
	public static class File {
		private static final String ASSETS = "AssetsDir";

		public static String getDirAssets() {
			return ASSETS;
		}

		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		public static boolean Exists(String dir, String name) throws IOException {
			if (dir.equals(ASSETS)) {
				try {
					OpenInput(dir, name).getObject().close();
					return true;
				} catch (IOException e) {
					return false;
				}
			}
			return new java.io.File(dir, name).exists();
		}

		public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
			InputStreamWrapper in = new InputStreamWrapper();
			if (dir.equals(ASSETS))
				in.setObject(BA.applicationContext.getAssets().open(name.toLowerCase(BA.cul)));
			else
				in.setObject(new FileInputStream(new java.io.File(dir, name)));
			return in;
		}

		public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
			OutputStreamWrapper out = new OutputStreamWrapper();
			out.setObject(new FileOutputStream(new java.io.File(dir, name), append));
			return out;
		}

		public static void MakeDir(String parent, String dir) {
			new java.io.File(parent, dir).mkdirs();
		}
	}

	public static class DateTime {
		private static String timeFormat = "HH:mm:ss";

		public static long getNow() {
			return System.currentTimeMillis();
		}

		public static void setTimeFormat(String format) {
			timeFormat = format;
		}

		public static String Time(long ticks) {
			return new SimpleDateFormat(timeFormat, BA.cul).format(new Date(ticks));
		}

		/** 1 is Sunday. */
		public static int GetDayOfWeek(long ticks) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ticks);
			return c.get(Calendar.DAY_OF_WEEK);
		}
	}

	public static class Typeface {
		public static android.graphics.Typeface LoadFromAssets(String name) {
			return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), name.toLowerCase(BA.cul));
		}
	}

	public static BitmapWrapper LoadBitmap(String dir, String file) throws IOException {
		BitmapWrapper b = new BitmapWrapper();
		b.Initialize(dir, file);
		return b;
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions,
			int minimumFractions, boolean groupingUsed) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) {
		return new String(data, start, length, Charset.forName(charset));
	}

	public static void Log(String message) {
		BA.LogInfo(message);
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/** Modal: returns the DialogResponse of the button pressed. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, Bitmap icon, BA ba) {
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		return anywheresoftware.b4a.Msgbox.showModal(b, positive, cancel, negative);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Runs the messages already due on the main looper, then returns. */
	public static void DoEvents() {
		while (anywheresoftware.b4a.Msgbox.dispatchDue()) {
		}
	}

	/** Ends the app's process. */
	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
