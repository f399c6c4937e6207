// Replacement for the language runtime's class of the same name: written from main.java's calls.
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/** Streams and UTF-8 text readers and writers over them. */
public class File {
	public static class InputStreamWrapper {
		private InputStream in;

		public void setObject(InputStream in) {
			this.in = in;
		}

		public InputStream getObject() {
			return in;
		}
	}

	public static class OutputStreamWrapper {
		private OutputStream out;

		public void setObject(OutputStream out) {
			this.out = out;
		}

		public OutputStream getObject() {
			return out;
		}
	}

	public static class TextReaderWrapper {
		private BufferedReader reader;

		public void Initialize(InputStream in) throws IOException {
			reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		}

		public String ReadLine() throws IOException {
			return reader.readLine();
		}

		public void Close() throws IOException {
			reader.close();
		}
	}

	public static class TextWriterWrapper {
		private Writer writer;

		public void Initialize(OutputStream out) throws IOException {
			writer = new OutputStreamWriter(out, "UTF-8");
		}

		public void WriteLine(String line) throws IOException {
			writer.write(line + "\n");
		}

		public void Close() throws IOException {
			writer.close();
		}
	}
}
