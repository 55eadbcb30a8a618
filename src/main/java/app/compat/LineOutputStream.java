package app.compat;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineOutputStream extends ByteArrayOutputStream {
    public final LineReader reader;

    public LineOutputStream(LineReader reader, int size) {
        super(size);
        this.reader = reader;
    }

    @Override // java.io.ByteArrayOutputStream
    public final String toString() {
        // Used for lines that spanned buffer refills. A CR ending up as the last collected byte is
        // removed here, because readLine's own CR check only sees bytes in the current buffer.
        int length = super.count;
        // Drops a trailing carriage return
        if (length > 0 && super.buf[length - 1] == '\r') {
            length--;
        }
        try {
            return new String(super.buf, 0, length, this.reader.charset.name());
        } catch (UnsupportedEncodingException exception) {
            // Cannot be reached in practice: LineReader only accepts SupportedCharsets.DEFAULT,
            // whose name comes from a Charset object.
            throw new AssertionError(exception);
        }
    }
}
