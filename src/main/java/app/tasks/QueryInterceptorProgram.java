/*
 * Records each value bound to a SQLite program in a list at its one-based index. Nothing is
 * executed, and close does nothing.
 */
package app.tasks;

import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.ArrayList;
import java.util.List;

/** Room's bind-argument recorder (package-private in room-runtime): keeps each bound value at its index. */
public final class QueryInterceptorProgram implements SupportSQLiteProgram {
    public final List<Object> bindArgs = new ArrayList<>();

    /**
     * Pads with nulls up to bindIndex, then sets slot bindIndex - 1. For example, binding 3 on an
     * empty list adds three nulls and replaces the third. Rebinding an index overwrites it, and
     * bindIndex 0 throws.
     */
    private void save(int bindIndex, Object value) {
        while (bindArgs.size() < bindIndex) {
            bindArgs.add(null);
        }
        bindArgs.set(bindIndex - 1, value);
    }

    @Override
    public void bindNull(int index) {
        save(index, null);
    }

    @Override
    public void bindLong(int index, long value) {
        save(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        save(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        save(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        save(index, value);
    }

    @Override
    public void clearBindings() {
        bindArgs.clear();
    }

    @Override
    public void close() {
    }
}
