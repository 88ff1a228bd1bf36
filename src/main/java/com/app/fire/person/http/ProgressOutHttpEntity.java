/*
 * Wraps an Apache HttpEntity so that writing it out reports upload progress. writeTo sends the
 * wrapped entity's bytes through CountingOutputStream, which forwards each write and then tells
 * the listener the percentage written so far.
 */
package com.app.fire.person.http;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

public class ProgressOutHttpEntity extends HttpEntityWrapper {

	public interface ProgressListener {
		void transferred(long num);
	}

	public static class CountingOutputStream extends FilterOutputStream {
		private final ProgressListener listener;
		private long transferred;
		private long percent;
		private final long size;

		CountingOutputStream(final OutputStream out, final ProgressListener listener, final long size) {
			super(out);
			this.listener = listener;
			this.transferred = 0;
			this.size = size;
		}

		/**
		 * The listener receives a percentage, not a byte count: for a 2048-byte entity, 512 bytes
		 * written gives 512*100/2048 = 25. With an unknown or zero length (size <= 0), no progress
		 * is reported.
		 */
		public void write(byte[] b, int off, int len) throws IOException {
			out.write(b, off, len);
			transferred += len;
			if (size > 0) {
				percent = transferred * 100 / size;
				this.listener.transferred(percent);
			}
		}

		public void write(int b) throws IOException {
			out.write(b);
			transferred++;
			if (size > 0) {
				percent = transferred * 100 / size;
				this.listener.transferred(percent);
			}
		}
	}

	/**
	 * Static, so it holds the length of the most recently constructed entity across all instances.
	 */
	public static long  totalSize;
	
	private final ProgressListener listener;

	public ProgressOutHttpEntity(final HttpEntity entity, final ProgressListener listener) {
		super(entity);
		totalSize = entity.getContentLength();
		this.listener = listener;
	}

	@Override
	public void writeTo(final OutputStream out) throws IOException {
		// A stream that already counts is used as is, so the same bytes are not counted twice.
		this.wrappedEntity.writeTo(out instanceof CountingOutputStream ? out : new CountingOutputStream(out,
				this.listener, getContentLength()));
	}

}
