// Replacement for the language runtime's add-on class of the same name: written from main.java's
// calls.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A reader thread raises "<prefix>_newdata(byte[])" with each chunk as it arrives; Write sends on a
 * writer thread, so the main thread never blocks.
 */
public class AsyncStreams {
	private ExecutorService writer;
	private OutputStream out;

	public void Initialize(final BA ba, final InputStream in, OutputStream out, String prefix) {
		if (writer != null)
			writer.shutdown();
		writer = Executors.newSingleThreadExecutor();
		this.out = out;
		final String newData = prefix.toLowerCase(BA.cul) + "_newdata";
		Thread reader = new Thread(new Runnable() {
			public void run() {
				byte[] buffer = new byte[8192];
				try {
					for (int n = in.read(buffer); n > 0; n = in.read(buffer))
						ba.raiseEvent(AsyncStreams.this, newData, (Object) Arrays.copyOf(buffer, n));
				} catch (IOException e) {
					ba.setLastException(e);
				}
			}
		});
		reader.setDaemon(true);
		reader.start();
	}

	public void Write(final byte[] data) {
		final OutputStream o = out;
		writer.execute(new Runnable() {
			public void run() {
				try {
					o.write(data);
					o.flush();
				} catch (IOException e) {
					BA.LogInfo("AsyncStreams write failed: " + e);
				}
			}
		});
	}
}
