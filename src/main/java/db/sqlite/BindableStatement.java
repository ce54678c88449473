/*
 * Closeable target for binding positional parameters. bindDouble takes the value before the index,
 * unlike the other bind methods.
 */
package db.sqlite;

import java.io.Closeable;

public interface BindableStatement extends Closeable {
    void bindDouble(double value, int index);
    void bindNull(int index);
    void bindString(int index, String value);
    void bindLong(int index, long value);
    void bindBlob(int index, byte[] value);
}
