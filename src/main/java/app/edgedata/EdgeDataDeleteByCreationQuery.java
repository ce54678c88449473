/*
 * Removes the EdgeDataStore rows whose creationId equals its single bound value; clearAll binds 1
 * before running it.
 */
package app.edgedata;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EdgeDataDeleteByCreationQuery extends SharedSQLiteStatement {
    public EdgeDataDeleteByCreationQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from EdgeDataStore where creationId =?";
    }
}
