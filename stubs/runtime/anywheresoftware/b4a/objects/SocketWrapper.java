// Replacement for the language runtime's class of the same name: written from main.java's calls.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/** A TCP client socket that connects in the background and raises "<eventName>_connected". */
public class SocketWrapper {
	private Socket socket;
	private String connected;

	public void Initialize(String eventName) {
		socket = new Socket();
		connected = eventName.toLowerCase(BA.cul) + "_connected";
	}

	/** A timeout of 0 means 30 seconds. */
	public void Connect(final BA ba, final String host, final int port, int timeoutMs) {
		final Socket s = socket;
		final int timeout = timeoutMs == 0 ? 30000 : timeoutMs;
		new Thread(new Runnable() {
			public void run() {
				boolean ok = true;
				try {
					s.connect(new InetSocketAddress(host, port), timeout);
				} catch (Exception e) {
					ba.setLastException(e);
					ok = false;
				}
				ba.raiseEvent(SocketWrapper.this, connected, ok);
			}
		}).start();
	}

	public boolean getConnected() {
		return socket != null && socket.isConnected() && !socket.isClosed();
	}

	public void Close() throws IOException {
		if (socket != null)
			socket.close();
	}

	public InputStream getInputStream() throws IOException {
		return socket.getInputStream();
	}

	public OutputStream getOutputStream() throws IOException {
		return socket.getOutputStream();
	}

	/** Only constructed by this app. */
	public static class ServerSocketWrapper {
	}
}
