/*
 * Removes every row of EdgeDataStore with one parameterless statement that deleteAll runs inside a
 * transaction.
 */
package app.edgedata;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EdgeDataDeleteAllQuery extends SharedSQLiteStatement {
    public EdgeDataDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from EdgeDataStore";
    }
}
