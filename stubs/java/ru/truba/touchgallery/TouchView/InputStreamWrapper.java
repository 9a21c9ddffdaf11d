package ru.truba.touchgallery.TouchView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Replacement for TouchGallery's download stream (library not served): a buffered stream that
 * reports the fraction read, the bytes read and the total to its listener as bytes are read.
 */
public class InputStreamWrapper extends BufferedInputStream {
	public interface InputStreamProgressListener {
		void onProgress(float progressValue, long bytesLoaded, long bytesTotal);
	}

	private final long total;
	private long read;
	private InputStreamProgressListener listener;

	public InputStreamWrapper(InputStream in, int bufferSize, long total) {
		super(in, bufferSize);
		this.total = total;
	}

	public void setProgressListener(InputStreamProgressListener listener) {
		this.listener = listener;
	}

	@Override
	public synchronized int read() throws IOException {
		int b = super.read();
		if (b >= 0) {
			report(1);
		}
		return b;
	}

	@Override
	public synchronized int read(byte[] buffer, int offset, int count) throws IOException {
		int n = super.read(buffer, offset, count);
		if (n > 0) {
			report(n);
		}
		return n;
	}

	private void report(int n) {
		read += n;
		if (listener != null && total > 0) {
			listener.onProgress((float) read / total, read, total);
		}
	}
}
