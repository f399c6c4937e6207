// Replacement for the language runtime's class of the same name: written from main.java's calls.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;
import java.io.InputStream;

/** Only its bitmap is used here. */
public class CanvasWrapper {
	public static class BitmapWrapper {
		private Bitmap bitmap;

		public void Initialize(String dir, String file) throws IOException {
			InputStream in = Common.File.OpenInput(dir, file).getObject();
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		}

		public Bitmap getObject() {
			return bitmap;
		}
	}
}
