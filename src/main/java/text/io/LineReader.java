/*
 * Reads US-ASCII lines from a file stream through an 8192-byte buffer, where pos and end mark the
 * unread bytes. Each readLine returns the text up to the next LF, with any CR just before it
 * removed. A line that crosses a buffer refill is assembled in a LineBuffer. Reaching end of
 * stream before an LF throws EOFException, so trailing text without an LF is never returned. Calls
 * synchronize on the input stream, and close marks the reader closed by clearing the buffer.
 */
package text.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class LineReader implements Closeable {
    public final Charset charset;
    public byte[] buf;
    public int pos;
    public int end;
    public final InputStream input;

    /**
     * Any charset other than US-ASCII throws
     * IllegalArgumentException.
     */
    public LineReader(FileInputStream inputStream, Charset charset) {
        if (charset == null) {
            // Throwing null raises a NullPointerException when no charset is given.
            throw null;
        }
        if (!charset.equals(StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.input = inputStream;
        this.charset = charset;
        this.buf = new byte[8192];
    }

    public String readLine() throws IOException {
        synchronized (this.input) {
            if (this.buf == null) {
                throw new IOException("LineReader is closed");
            }
            if (this.pos >= this.end) {
                int read = this.input.read(this.buf, 0, this.buf.length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
            }
            int i = this.pos;
            while (i != this.end) {
                if (this.buf[i] == 10) {
                    // Leave out a CR that comes right before the LF
                    int lineEnd = i != this.pos ? i - 1 : i;
                    if (this.buf[lineEnd] != 13) {
                        lineEnd = i;
                    }
                    // For bytes a, b, CR, LF with pos 0, the LF is at 3 and lineEnd becomes 2, so
                    // the line is "ab" and pos moves to 4.
                    String line = new String(this.buf, this.pos, lineEnd - this.pos, this.charset.name());
                    this.pos = i + 1;
                    return line;
                }
                i++;
            }
            // No LF remains in the buffer, so the leftover bytes are copied into a LineBuffer with
            // 80 spare bytes and refills continue until an LF appears.
            LineBuffer lineBuffer = new LineBuffer((this.end - this.pos) + 80);
            while (true) {
                lineBuffer.write(this.buf, this.pos, this.end - this.pos);
                // With end set to -1 before the read, a read that throws leaves pos >= end. The
                // next call then refills instead of reusing bytes already copied.
                this.end = -1;
                int read = this.input.read(this.buf, 0, this.buf.length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
                for (i = 0; i != this.end; i++) {
                    if (this.buf[i] == 10) {
                        // Bytes before the LF, including any CR, go into the buffer.
                        // LineBuffer.toString then drops that CR, which also covers a CR left at
                        // the end of the previous chunk.
                        if (i != this.pos) {
                            lineBuffer.write(this.buf, this.pos, i - this.pos);
                        }
                        this.pos = i + 1;
                        return lineBuffer.toString();
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (this.input) {
            // A null buffer means closed, so a second close does nothing and readLine then throws
            // IOException.
            if (this.buf != null) {
                this.buf = null;
                this.input.close();
            }
        }
    }

    class LineBuffer extends ByteArrayOutputStream {
        LineBuffer(int size) {
            super(size);
        }

        // Drops a trailing CR from the collected line
        @Override
        public String toString() {
            int length = (this.count <= 0 || this.buf[this.count - 1] != 13)? this.count : this.count - 1;
            try {
                return new String(this.buf, 0, length, charset.name());
            } catch (UnsupportedEncodingException e) {
                throw new  AssertionError(e);
            }
        }
    }
}
