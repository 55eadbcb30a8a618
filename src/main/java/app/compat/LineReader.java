package app.compat;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final Charset charset;
    public byte[] buf;
    public int end;
    public final InputStream inputStream;
    public int pos;

    /**
     * A null charset throws NullPointerException; any charset other than SupportedCharsets.DEFAULT
     * throws IllegalArgumentException.
     */
    public LineReader(FileInputStream fileInputStream, Charset charset) {
        if (charset == null) {
            throw null;
        }
        if (charset.equals(SupportedCharsets.DEFAULT)) {
            this.inputStream = fileInputStream;
            this.charset = charset;
            this.buf = new byte[8192];
            return;
        }
        throw new IllegalArgumentException("Unsupported encoding");
    }

    public final String readLine() throws IOException {
        int lineEnd;
        // Locks on the stream, as close does, so a read and a close never interleave. A null buf
        // means the reader is closed.
        synchronized (this.inputStream) {
            try {
                byte[] buffer = this.buf;
                if (buffer == null) {
                    throw new IOException("LineReader is closed");
                }
                if (this.pos >= this.end) {
                    InputStream inputStream = this.inputStream;
                    int length = buffer.length;
                    int read = inputStream.read(this.buf, 0, length);
                    if (read != -1) {
                        this.pos = 0;
                        this.end = read;
                    } else {
                        // Reaching end of input with nothing buffered throws EOFException instead
                        // of returning null.
                        throw new EOFException();
                    }
                }
                for (int index = this.pos; index != this.end; index++) {
                    if (this.buf[index] == '\n') {
                        int start = this.pos;
                        // The index != start check keeps the CR lookback inside the current line.
                        if (index != start && this.buf[index - 1] == '\r') {
                            lineEnd = index - 1;
                        } else {
                            lineEnd = index;
                        }
                        String str = new String(this.buf, start, lineEnd - start, this.charset.name());
                        this.pos = index + 1;
                        return str;
                    }
                }
                // The line continues past the buffered bytes, so collect it across reads
                LineOutputStream lineOutputStream = new LineOutputStream(this, (this.end - this.pos) + 80);
                while (true) {
                    byte[] pending = this.buf;
                    int start = this.pos;
                    lineOutputStream.write(pending, start, this.end - start);
                    // Marks the buffer empty before reading. If the read throws, the next call
                    // refills instead of rereading bytes that were already copied.
                    this.end = -1;
                    InputStream inputStream = this.inputStream;
                    byte[] refill = this.buf;
                    int read = inputStream.read(refill, 0, refill.length);
                    if (read != -1) {
                        this.pos = 0;
                        this.end = read;
                        for (int index = 0; index != this.end; index++) {
                            if (this.buf[index] == '\n') {
                                int lineStart = this.pos;
                                // Skips an empty write when '\n' is the first byte of the refill.
                                if (index != lineStart) {
                                    lineOutputStream.write(this.buf, lineStart, index - lineStart);
                                }
                                this.pos = index + 1;
                                String line = lineOutputStream.toString();
                                return line;
                            }
                        }
                    } else {
                        // A last line without a terminating '\n' is never returned; its collected
                        // bytes are dropped and EOFException is thrown.
                        throw new EOFException();
                    }
                }
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        synchronized (this.inputStream) {
            try {
                // Closing twice is allowed: the stream is closed only on the first call.
                if (this.buf != null) {
                    this.buf = null;
                    this.inputStream.close();
                }
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }
}
