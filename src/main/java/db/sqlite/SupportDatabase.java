/*
 * Closeable database handle that runs SupportQuery objects, optionally with a cancellation signal.
 * It also executes raw SQL, compiles statements and controls transactions through begin,
 * set-successful and end calls.
 */
package db.sqlite;

import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    boolean inTransaction();
    Cursor queryWithSignal(SupportQuery query, CancellationSignal cancellationSignal);
    boolean isDbLockedByCurrentThread();
    Cursor query(SupportQuery query);
    void beginTransaction();
    void execSQL(String sql) throws SQLException;
    boolean isOpen();
    SqlStatement compileStatement(String sql);
    void endTransaction();
    void setTransactionSuccessful();
    void release();
}
