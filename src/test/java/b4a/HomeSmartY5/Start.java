package b4a.HomeSmartY5;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * The start: does the host's part and no more. It writes the settings file with the server
 * address given (-Dserver, default 127.0.0.1), launches main as the launcher would, runs its main
 * looper for -Dseconds (default 10), then saves the screen to -Dscreen (default target/screen.png)
 * and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends AppHarness {
	@Test
	public void start() throws Exception {
		writeSettings(System.getProperty("server", "127.0.0.1"));
		launch();
		run(1000 * Long.parseLong(System.getProperty("seconds", "10")));
		View root = app.get().getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		String file = System.getProperty("screen", "target/screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved to " + file + "; texts on screen:");
		print(root);
	}

	private static void print(View v) {
		if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0)
			System.out.println("  " + ((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
